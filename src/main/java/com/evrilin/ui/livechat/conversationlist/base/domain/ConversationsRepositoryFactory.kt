/*
 * Builds a ConversationsRepository bound to one page id and one list alias.
 */
package com.evrilin.ui.livechat.conversationlist.base.domain

import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo

interface ConversationsRepositoryFactory {
    fun create(pageId: Page.Id, listAlias: ConversationListAliasBo): ConversationsRepository
}
