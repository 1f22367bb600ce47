/*
 * Parcelable fragment-result actions that choose between resuming a saved draft and starting
 * fresh.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class SyvoTroAction : Action {
    @Parcelize
    data object ContinueWithDraft : SyvoTroAction()

    @Parcelize
    data object StartFresh : SyvoTroAction()
}
