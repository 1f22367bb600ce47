/*
 * Exposes the SMS/MMS pricing stream from the configuration repository. Wrapping it in flow defers
 * the repository call until collection starts.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.config.ConfigRepository
import com.evrilin.domain.entity.SmsPricing
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ObserveSmsPricesUC @Inject constructor(
    private val repository: ConfigRepository,
) {

    operator fun invoke(): Flow<List<SmsPricing>> = flow {
        emitAll(repository.observeSmsMmsPricing())
    }
}
