/*
 * Stateless paging row with a fixed id, distinct from the progress row.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

object PagingRetryItem : ConversationListItemVs {

    override val id: String = "paging_retry"

}
