/*
 * Actions posted to the fragment; the only one makes it show the discard-changes dialog.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditStoryReplyAction : Action {
    @Parcelize
    object ShowDiscardDialog : EditStoryReplyAction()
}
