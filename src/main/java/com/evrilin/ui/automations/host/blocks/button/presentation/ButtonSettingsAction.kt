/*
 * The two parcelable answers of the delete confirmation dialog; the view model acts only on
 * AcceptDeleteButton.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import com.evrilin.ui.action.Action

import kotlinx.parcelize.Parcelize

sealed class ButtonSettingsAction : Action {

    @Parcelize
    object DeclineDeleteButton : ButtonSettingsAction()

    @Parcelize
    object AcceptDeleteButton : ButtonSettingsAction()
}
