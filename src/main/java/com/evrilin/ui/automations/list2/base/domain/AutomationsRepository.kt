/*
 * Declares the automation data contract: a loading flow filtered by optional path, limiter and
 * system exclusion, and cache clearing for everything or one path. It also offers reads of data
 * validity, a path's combined automations and folders, single automations and folder names.
 */
package com.evrilin.ui.automations.list2.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import kotlinx.coroutines.flow.Flow

interface AutomationsRepository {

    fun loadAutomations(
        path: String? = null,
        limiter: Limiter? = null,
        excludeSystem: Boolean = false,
    ): Flow<ContentBo<Limiter>>

    suspend fun clearCache()

    suspend fun clearCache(path: String?)

    fun observeDataValidity(): Flow<Boolean>

    fun observeAutomationsAndFolders(path: String?): Flow<AutomationsAndFoldersBo>

    suspend fun getAutomation(namespace: String): AutomationBo

    suspend fun getFolderName(path: String): String
}
