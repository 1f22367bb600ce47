/*
 * Turns one repository audience fetch into a cold flow of LoadAudienceResult states. Each
 * collection starts a fresh request and emits Loading before the outcome.
 */
package com.evrilin.ui.audience.base.domain

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.data.AudienceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class LoadAudienceUC @Inject constructor(
    private val repository: AudienceRepository
) {

    operator fun invoke(params: Params): Flow<LoadAudienceResult> {
        return flow {
            emit(LoadAudienceResult.Loading)
            val result = repository.getAudienceResult(params.pageId, params.smartSegmentId, params.limiter)
            if (result.isSuccess) {
                emit(LoadAudienceResult.Data(result.value))
            }
            // Failure is read from the Result rather than caught, so exceptions thrown by the
            // repository itself propagate to the collector.
            result.exceptionOrNull()?.let { emit(LoadAudienceResult.Error(it)) }
        }
    }

    class Params(val pageId: Page.Id, val smartSegmentId: SmartSegmentBo.Id, val limiter: Limiter)

}
