/*
 * Defines the parcelable actions the IG pages screen attaches to dialogs; its one object asks to
 * enable supported links.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class IgPagesAction : Action {

    @Parcelize
    object EnableIgSupportedLinks : IgPagesAction()
}
