/*
 * Builds a ManagersRepository scoped to the given Page.Id.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.domain

import com.evrilin.domain.entity.Page

interface ManagersRepositoryFactory {
    fun create(pageId: Page.Id): ManagersRepository
}
