/*
 * Adapts a DAO of automations and folders into domain objects. Observe methods map each emitted
 * list of database rows through toBo, and flowOn runs the query and the mapping on the injected
 * database dispatcher. Suspend writes, reads and deletes switch to that dispatcher with
 * withContext. Path-filtered observes, saves and deletes turn a null folder path into an empty
 * string first. A shared validity flag starts true; invalidate sets it false and either save
 * method sets it true again, and observeDataValidity exposes it.
 */
package com.evrilin.ui.automations.list2.base.data

import com.evrilin.di.DbDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao
import com.evrilin.ui.automations.list2.base.data.db.toBo
import com.evrilin.ui.automations.list2.base.data.db.toDBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationFolderBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsAndFoldersBo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AppScope
class AutomationsLocalDataStoreImpl @Inject constructor(
    private val dao: AutomationsListDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
) : AutomationsLocalDataStore {

    /**
     * As a StateFlow it holds only the latest value and doesn't re-emit an equal value. tryEmit on
     * it always succeeds, so the calls below never drop a value.
     */
    private val dataValidity = MutableStateFlow(true)

    override fun observeAutomations(
        alias: String,
        pageId: Page.Id,
        path: String?,
    ): Flow<List<AutomationBo>> {
        // flowOn moves the DAO query and the toBo mapping onto the database dispatcher; collectors
        // still receive the lists in their own context.
        return dao.observeAutomations(pageId, alias, normalizePath(path))
            .map { it.map { dbo -> dbo.toBo() } }
            .flowOn(dbDispatcher)
    }

    override fun observeAutomations(
        alias: String,
        pageId: Page.Id,
    ): Flow<List<AutomationBo>> {
        return dao.observeAutomations(pageId, alias)
            .map { it.map { dbo -> dbo.toBo() } }
            .flowOn(dbDispatcher)
    }

    override fun observeRecentAutomations(
        alias: String,
        pageId: Page.Id,
        limit: Int,
    ): Flow<List<AutomationBo>> {
        // The limit goes to the DAO unchanged; this class applies no bounds check of its own.
        return dao.observeRecentAutomations(pageId, alias, limit)
            .map { it.map { dbo -> dbo.toBo() } }
            .flowOn(dbDispatcher)
    }

    override fun observeAutomationsAndFolders(
        alias: String,
        pageId: Page.Id,
        path: String?,
    ): Flow<AutomationsAndFoldersBo> {
        // combine waits until both DAO flows have emitted once, then rebuilds the whole bundle
        // whenever either emits. A change to the folders alone therefore re-maps the latest
        // automations as well.
        return combine(
            dao.observeAutomations(pageId, alias, normalizePath(path)),
            dao.observeFolders(pageId, normalizePath(path)),
        ) { automations, folders ->
            AutomationsAndFoldersBo(
                automations = automations.map { it.toBo() },
                folders = folders.map { it.toBo() },
            )
        }
            .flowOn(dbDispatcher)
    }

    override fun observeDataValidity(): Flow<Boolean> = dataValidity

    override suspend fun deleteAutomation(pageId: Page.Id, namespace: String) {
        withContext(dbDispatcher) {
            dao.deleteAutomation(pageId, namespace)
        }
    }

    override suspend fun saveAutomationsAndFolders(
        alias: String,
        pageId: Page.Id,
        path: String?,
        overwriteExisting: Boolean,
        automations: List<AutomationBo>,
        folders: List<AutomationFolderBo>,
    ) {
        withContext(dbDispatcher) {
            dao.saveAutomationsAndFolders(
                alias = alias,
                path = normalizePath(path),
                pageId = pageId,
                overwriteExisting = overwriteExisting,
                automations = automations.map { it.toDBo(pageId, alias) },
                folders = folders.map { it.toDBo(pageId) },
            )
        }
        // This runs only after withContext returns, so validity becomes true once the DAO write
        // has finished. If the DAO throws, the flag keeps its previous value.
        dataValidity.tryEmit(true)
    }

    override suspend fun saveAutomations(
        alias: String,
        pageId: Page.Id,
        overwriteExisting: Boolean,
        automations: List<AutomationBo>,
    ) {
        withContext(dbDispatcher) {
            dao.saveAutomations(
                alias = alias,
                pageId = pageId,
                overwriteExisting = overwriteExisting,
                automations = automations.map { it.toDBo(pageId, alias) },
            )
        }
        // Same ordering as saveAutomationsAndFolders: the flag is set only after a successful
        // write.
        dataValidity.tryEmit(true)
    }

    override suspend fun getAutomation(pageId: Page.Id, namespace: String): AutomationBo {
        return withContext(dbDispatcher) {
            // When no row matches, checkNotNull throws IllegalStateException with the namespace in
            // its message, so callers get an automation or an exception, never null.
            checkNotNull(dao.getAutomation(pageId, namespace)) { "No automation $namespace" }.toBo()
        }
    }

    override suspend fun updateAutomationName(pageId: Page.Id, namespace: String, newName: String) {
        withContext(dbDispatcher) {
            // The conversion truncates rather than rounds: 12999 ms becomes 12 seconds.
            val utcTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            dao.updateAutomationNameAndTimestamp(pageId, namespace, newName, utcTimeInSeconds)
        }
    }

    override suspend fun updateAutomationLocalProcessingStatus(
        pageId: Page.Id,
        namespace: String,
        isProcessingLocally: Boolean,
    ) {
        withContext(dbDispatcher) {
            dao.updateAutomationLocalProcessingStatus(pageId, namespace, isProcessingLocally)
        }
    }

    override fun invalidate() {
        // The database is left untouched; only the flag changes, and observers see false until the
        // next successful save.
        dataValidity.tryEmit(false)
    }

    override suspend fun clearCacheByPath(pageId: Page.Id, alias: String, path: String?) {
        withContext(dbDispatcher) {
            // Deletes automations and folders for this page, alias and normalized path. Neither
            // clear method changes the validity flag.
            dao.deleteAutomationsAndFolders(alias = alias, pageId = pageId, path = normalizePath(path))
        }
    }

    override suspend fun clearCacheByAlias(pageId: Page.Id, alias: String) {
        withContext(dbDispatcher) {
            dao.deleteAutomations(pageId, alias)
        }
    }

    override suspend fun getFolderName(pageId: Page.Id, path: String?): String? {
        return withContext(dbDispatcher) {
            // Returns null when no folder matches. The path is passed exactly as given, including
            // null.
            dao.getFolder(pageId, path)?.title
        }
    }

    /**
     * Example: null becomes "" and "a/b" stays "a/b", so the DAO calls that use it always get a
     * non-null path.
     */
    private fun normalizePath(path: String?): String {
        return when {
            path != null -> path
            else -> ""
        }
    }
}
