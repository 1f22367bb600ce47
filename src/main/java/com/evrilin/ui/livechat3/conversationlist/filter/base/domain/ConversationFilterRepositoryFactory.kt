/*
 * Creates a conversation filter repository bound to the page with the given id.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.base.domain

import com.evrilin.domain.entity.Page

interface ConversationFilterRepositoryFactory {
    fun create(pageId: Page.Id): ConversationFilterRepository
}
