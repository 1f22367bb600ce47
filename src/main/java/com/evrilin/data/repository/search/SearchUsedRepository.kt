/*
 * Wraps the search-history DAO so that writes and the setup of observation run on the database
 * dispatcher. Callers upsert entries and subscribe to lists filtered by page and type.
 */
package com.evrilin.data.repository.search

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@AppScope
class SearchUsedRepository @Inject constructor(
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) {

    suspend fun upsert(item: SearchUsed) {
        withContext(dbDispatcher) { db.searchUsedDao.upsert(item) }
    }

    suspend fun observe(pageId: Page.Id, type: String): Flow<List<SearchUsed>> {
        // withContext covers only creating the Flow, not collecting it; distinctUntilChanged drops
        // emissions equal to the previous list.
        return withContext(dbDispatcher) {
            db.searchUsedDao.observe(pageId, type)
                .distinctUntilChanged()
        }
    }
}
