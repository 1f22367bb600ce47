/*
 * Wraps the repository's smart-segment lookup for one page in a cold flow: Loading is emitted
 * first, then Data with the segments on success.
 */
package com.evrilin.ui.audience.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.data.AudienceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadSmartSegmentsUC @Inject constructor(private val repository: AudienceRepository) {

    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<SmartSegmentBo>>> = flow {
        emit(ContentBo.Loading)
        repository.getSmartSegments(pageId).apply {
            if (isSuccess) emit(ContentBo.Data(value))
            // A failure emits Error carrying its exception instead of Data.
            exceptionOrNull()?.let { e -> emit(ContentBo.Error(e)) }
        }
    }
}
