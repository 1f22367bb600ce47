/*
 * Creates a ManagersRepository for a single page id.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.domain

import com.evrilin.domain.entity.Page

interface ManagersRepositoryFactory {
    fun create(pageId: Page.Id): ManagersRepository
}
