/*
 * Text-field editor: each input replaces the raw text of the edited value and pushes a fresh
 * Editing state to the screen.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm

import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import javax.inject.Inject

class EditTextCufViewModel @Inject constructor() : EditTextOrNumberCufViewModel<CufBo.Value.Text>() {

    override fun onInputChanged(value: String) {
        edited = edited.copy(raw = value)
        // Blank input such as "  " disables the action.
        _screenState.value = EditFieldScreenVs.Editing(actionEnabled = value.isNotBlank())
    }

    override fun onClearIconClicked() {
    }
}
