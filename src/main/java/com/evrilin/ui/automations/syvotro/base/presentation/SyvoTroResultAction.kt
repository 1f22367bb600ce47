/*
 * Results a flow can hand back as an Action, which must also be parcelable.
 */
package com.evrilin.ui.automations.syvotro.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these results is exhaustive.
 */
internal sealed class SyvoTroResultAction : Action {
    @Parcelize
    data object Success : SyvoTroResultAction()

    @Parcelize
    data object SuccessAndGoToAutomations : SyvoTroResultAction()
}
