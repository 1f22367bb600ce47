/*
 * Holds the edited boolean value and tells the screen whether its action is enabled.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import javax.inject.Inject

class EditBooleanCufViewModel @Inject constructor() : EditCufViewModel<CufBo.Value.Boolean>() {

    override fun init() {
        super.init()

        // The action starts enabled only if the field already holds a value.
        _screenState.value = EditFieldScreenVs.Editing(edited.raw != null)
    }

    fun onInputChanged(value: kotlin.Boolean) {
        edited = edited.copy(value)
        // Any pick, true or false, enables the action.
        _screenState.value = EditFieldScreenVs.Editing(true)
    }
}
