/*
 * Runs a bulk action on a page through the audience repository and reports it as a cold flow:
 * loading first, then the result as data or its exception as an error.
 */
package com.evrilin.ui.audience.bulk.domain

import com.evrilin.data.api.dto.BulkActionResultDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.data.AudienceRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BulkActionUC @Inject constructor(
    private val repository: AudienceRepository
) {
    operator fun invoke(
        pageId: Page.Id,
        action: BulkActionBo
    ): Flow<ContentBo<BulkActionResultDto>> {
        return flow {
            // Loading is emitted before the repository call, so collectors can show progress while
            // it runs.
            emit(ContentBo.Loading)
            val result = repository.bulk(pageId, action)
            if (result.isSuccess) emit(ContentBo.Data(result.value))
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }
    }

    class Params(
        val pageId: Page.Id,
        val limiter: Limiter,
    )
}
