/*
 * Declares a per-page data source: observable recent automations, a validity flag, a load flow
 * reporting ContentBo progress, and cache clearing.
 */
package com.evrilin.ui.automations.list2.recentautomations.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import kotlinx.coroutines.flow.Flow

interface RecentAutomationsRepository {
    fun observeRecentAutomations(): Flow<List<AutomationBo>>
    fun observeDataValidity(): Flow<Boolean>
    fun loadRecentAutomations(): Flow<ContentBo<Unit>>
    suspend fun clearCache()
}
