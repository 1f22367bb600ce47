/*
 * Stateless singleton entry for a paging progress row, keyed by a constant id.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

object PagingProgressItem : ConversationListItemVs {

    override val id = "paging_progress"
}
