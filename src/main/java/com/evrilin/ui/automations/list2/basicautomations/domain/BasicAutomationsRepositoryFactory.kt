/*
 * Builds a BasicAutomationsRepository bound to one Page.Id.
 */
package com.evrilin.ui.automations.list2.basicautomations.domain

import com.evrilin.domain.entity.Page

interface BasicAutomationsRepositoryFactory {
    fun create(pageId: Page.Id): BasicAutomationsRepository
}
