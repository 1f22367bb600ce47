/*
 * Number variant of the text-or-number view model, where each input string is copied into edited
 * unchanged.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import javax.inject.Inject

class EditNumberCufViewModel @Inject constructor() : EditTextOrNumberCufViewModel<CufBo.Value.Number>() {

    override fun onInputChanged(value: String) {
        edited = edited.copy(value)
        // The action is enabled only for non-blank input, so "  " disables it.
        _screenState.value = EditFieldScreenVs.Editing(value.isNotBlank())
    }

    override fun onClearIconClicked() = Unit
}
