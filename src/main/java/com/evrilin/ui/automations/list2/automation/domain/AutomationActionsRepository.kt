/*
 * Defines the data operations on one automation, each keyed by page id and namespace: a suspending
 * one-shot fetch, and delete and duplicate, which report progress as flows of ContentBo.
 */
package com.evrilin.ui.automations.list2.automation.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import kotlinx.coroutines.flow.Flow

interface AutomationActionsRepository {

    suspend fun getAutomation(pageId: Page.Id, namespace: String): AutomationBo

    fun deleteAutomation(pageId: Page.Id, namespace: String): Flow<ContentBo<Unit>>

    fun duplicateAutomation(pageId: Page.Id, namespace: String, name: String): Flow<ContentBo<Unit>>
}
