/*
 * Reads and writes bot time zones in the app database through botTimeZoneDao, switching to the
 * injected database dispatcher. save inserts one entry, and observeBotTimeZone returns a per-page
 * stream that skips repeated equal values.
 */
package com.evrilin.data.repository.bottimezone

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class BotTimeZoneLocalStore @Inject constructor(
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
) {

    suspend fun save(botTimeZone: BotTimeZone) {
        withContext(dbDispatcher) { db.botTimeZoneDao.insert(botTimeZone) }
    }

    /**
     * No flowOn is applied, so withContext covers only building the flow, not collecting it;
     * distinctUntilChanged drops consecutive equal emissions.
     */
    suspend fun observeBotTimeZone(pageId: Page.Id): Flow<BotTimeZone?> {
        return withContext(dbDispatcher) {
            db.botTimeZoneDao
                .observeBotTimeZone(pageId)
                .distinctUntilChanged()
        }
    }
}
