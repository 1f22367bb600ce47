/*
 * Declares the local cache contract for automations and folders, keyed by page id and an alias
 * string. An optional folder path selects which folder's contents are read, saved or cleared.
 * Reads that callers watch are exposed as Flows, while single lookups, writes, renames, deletions
 * and cache clearing are suspend calls. A separate validity Flow paired with invalidate() lets the
 * cache be marked stale.
 */
package com.evrilin.ui.automations.list2.base.data

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationFolderBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsAndFoldersBo
import kotlinx.coroutines.flow.Flow

interface AutomationsLocalDataStore {

    fun observeAutomations(alias: String, pageId: Page.Id): Flow<List<AutomationBo>>

    /**
     * Same as the overload above but narrowed to one folder path. Null is accepted as a path
     * value.
     */
    fun observeAutomations(alias: String, pageId: Page.Id, path: String?): Flow<List<AutomationBo>>

    fun observeAutomationsAndFolders(alias: String, pageId: Page.Id, path: String?): Flow<AutomationsAndFoldersBo>

    /**
     * `limit` caps how many recent automations the Flow emits.
     */
    fun observeRecentAutomations(alias: String, pageId: Page.Id, limit : Int): Flow<List<AutomationBo>>

    suspend fun saveAutomations(alias: String, pageId: Page.Id, overwriteExisting : Boolean, automations: List<AutomationBo>)

    suspend fun saveAutomationsAndFolders(
        alias: String,
        pageId: Page.Id,
        path: String?,
        overwriteExisting: Boolean,
        automations: List<AutomationBo>,
        folders: List<AutomationFolderBo>,
    )

    /**
     * Returns a non-null automation, so callers look up only namespaces they expect to be cached.
     */
    suspend fun getAutomation(pageId: Page.Id, namespace : String) : AutomationBo

    suspend fun updateAutomationName(pageId: Page.Id, namespace: String, newName: String)

    suspend fun updateAutomationLocalProcessingStatus(pageId: Page.Id, namespace: String, isProcessingLocally: Boolean)

    suspend fun deleteAutomation(pageId: Page.Id, namespace: String)

    /**
     * Nullable result: a path may have no folder name.
     */
    suspend fun getFolderName(pageId: Page.Id, path: String?) : String?

    suspend fun clearCacheByAlias(pageId: Page.Id, alias: String)

    suspend fun clearCacheByPath(pageId: Page.Id, alias: String, path: String?)

    /**
     * Paired with invalidate(), which callers use to flag the cached data as stale.
     */
    fun observeDataValidity(): Flow<Boolean>

    fun invalidate()
}
