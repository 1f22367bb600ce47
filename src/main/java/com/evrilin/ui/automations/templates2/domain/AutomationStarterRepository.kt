/*
 * Exposes automation starters as a flow of content states, with a factory that builds a repository
 * for a given page id.
 */
package com.evrilin.ui.automations.templates2.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface AutomationStarterRepository {

    fun loadAutomationStarters(): Flow<ContentBo<List<AutomationStarterBo>>>

    interface Factory {
        fun create(pageId: Page.Id): AutomationStarterRepository
    }
}
