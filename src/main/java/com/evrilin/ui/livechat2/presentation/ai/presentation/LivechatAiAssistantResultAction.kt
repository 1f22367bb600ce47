/*
 * Parcelable enum of the three Action outcomes for an assistant result.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LivechatAiAssistantResultAction : Action {
    REPLACE,
    TRY_AGAIN,
    DISCARD
    ;
}
