/*
 * Wraps the repository's sequence lookup for a page in a cold flow that emits Loading, then either
 * Data with the sequences or Error with the failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadPageSequencesUC @Inject constructor(
        private val repository: PageRepository
) {

    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<SequenceSpecDto>>> =
        flow {
            // Emitted before the repository call, so collectors can show progress while it runs.
            emit(ContentBo.Loading)
            repository.getSequences(pageId).onSuccess { pageSequences ->
                emit(ContentBo.Data(pageSequences))
            }.onFailure {
                emit(ContentBo.Error(it))
            }
        }
}
