/*
 * Parcelable choices offered on an assistant result: replace, try again or discard.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LivechatAiAssistantResultAction : Action {
    REPLACE,
    TRY_AGAIN,
    DISCARD,
}
