/*
 * Errors for an empty conversation list, each a singleton Throwable that carries the reason for
 * the empty view; message and cause stay null.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.error

import com.evrilin.design.component.emptyview.EmptyVsReason2

sealed class ConversationListError(
    val reason: EmptyVsReason2,
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {

    object NoConversations : ConversationListError(REASON_NO_CONVERSATIONS)

    object NoConversationsDueFilters : ConversationListError(REASON_NO_CONVERSATIONS_DUE_FILTERS)

}
