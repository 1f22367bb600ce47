/*
 * Shared base for text or number field editors, declaring the two input callbacks every concrete
 * subclass must implement.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel

abstract class EditTextOrNumberCufViewModel<V : CufBo.Value>: EditCufViewModel<V>() {

    abstract fun onInputChanged(value: String)

    abstract fun onClearIconClicked()
}
