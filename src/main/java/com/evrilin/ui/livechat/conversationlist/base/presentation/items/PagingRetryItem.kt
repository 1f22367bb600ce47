/*
 * Stateless singleton entry for a paging retry row, keyed by a constant id.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

object PagingRetryItem : ConversationListItemVs {

    override val id = "paging_retry"
}
