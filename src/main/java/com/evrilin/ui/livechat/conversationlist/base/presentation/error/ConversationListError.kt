/*
 * Error cases for the conversation list, each a Throwable carrying the empty-view reason to show.
 * Results hidden by filters, a blocked label that needs an upgrade, and an empty list differ by
 * reason.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.error

import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo

sealed class ConversationListError(
    val reason: EmptyVsReason2,
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {

    object NoConversationsDueFilters :
        ConversationListError(reason = REASON_NO_CONVERSATIONS_DUE_FILTERS)

    object LabelBlocked :
        ConversationListError(reason = EmptyVsReason.UpgradeRequired)

    /**
     * The only case with data; as a data class, two instances with the same tab flag and filter
     * status are equal.
     */
    data class NoConversations(
        val isInboxTab: Boolean,
        val filterStatus: ConversationFilterBo.Status,
    ) : ConversationListError(reason = REASON_NO_CONVERSATIONS)
}
