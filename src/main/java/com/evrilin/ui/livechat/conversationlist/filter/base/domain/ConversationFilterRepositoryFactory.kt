/*
 * Builds a ConversationFilterRepository for one page's id.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.domain

import com.evrilin.domain.entity.Page

interface ConversationFilterRepositoryFactory {
    fun create(pageId: Page.Id): ConversationFilterRepository
}
