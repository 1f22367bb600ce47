/*
 * Builds an automations repository for a given page id and alias.
 */
package com.evrilin.ui.automations.list2.base.domain

import com.evrilin.domain.entity.Page

interface AutomationsRepositoryFactory {

    fun create(
        pageId: Page.Id,
        alias: String,
    ): AutomationsRepository
}
