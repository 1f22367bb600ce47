/*
 * Holds the payload types for conversation-list empty states; AiLabelDisabled tags the disabled
 * AI-label state.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.emptystate

import com.evrilin.design.component.emptyview.EmptyVsReason2

sealed interface ConversationListEmptyVsReason : EmptyVsReason2 {

    data object AiLabelDisabled : ConversationListEmptyVsReason
}
