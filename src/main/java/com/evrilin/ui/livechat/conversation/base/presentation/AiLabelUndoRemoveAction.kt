/*
 * Parcelable Action identifying a message and a label by their Long ids.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiLabelUndoRemoveAction(
    val messageId: Long,
    val labelId: Long,
) : Action
