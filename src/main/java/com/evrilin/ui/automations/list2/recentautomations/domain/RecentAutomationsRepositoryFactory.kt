/*
 * Builds a recent-automations repository bound to one page id.
 */
package com.evrilin.ui.automations.list2.recentautomations.domain

import com.evrilin.domain.entity.Page

interface RecentAutomationsRepositoryFactory {
    fun create(pageId: Page.Id): RecentAutomationsRepository
}
