/*
 * Runs SMS pricing reads and writes through the database's smsPricingDao on the injected database
 * dispatcher.
 */
package com.evrilin.data.repository.config

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.SmsPricing
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SmsPricingLocalRepository @Inject constructor(
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) {

    /**
     * Only obtaining the Flow runs on dbDispatcher; collecting it later happens in the collector's
     * context.
     */
    suspend fun observeCountryMessagePricing(): Flow<List<SmsPricing>> = withContext(dbDispatcher) {
        db.smsPricingDao.observeCountryMessagePricing()
    }

    suspend fun insertPricing(smsPricing: List<SmsPricing>): Unit = withContext(dbDispatcher) {
        db.smsPricingDao.insert(smsPricing)
    }
}
