/*
 * Stateless paging row with a fixed id, shared as one instance.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

object PagingProgressItem : ConversationListItemVs {

    override val id: String = "paging_progress"

}
