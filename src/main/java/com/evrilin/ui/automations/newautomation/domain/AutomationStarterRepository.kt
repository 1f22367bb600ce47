/*
 * Exposes a stream of starter lists wrapped in ContentBo, with one repository created per page
 * through Factory.
 */
package com.evrilin.ui.automations.newautomation.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface AutomationStarterRepository {

  fun loadAutomationStarters(): Flow<ContentBo<List<AutomationStarterBo>>>

  interface Factory {
    fun create(pageId: Page.Id): AutomationStarterRepository
  }
}
