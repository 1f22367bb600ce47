/*
 * Combines the repository's local page stream with a one-off refresh into one stream of loading,
 * data and error states. Loading is emitted first. Merge then runs both flows concurrently, so
 * their results interleave as they arrive.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.withIndex

@LoggedUserScope
class ObservePagesUC @Inject constructor(
    private val pagesRepository: PagesRepository,
) {

    operator fun invoke(byGroups: Boolean = false): Flow<ContentBo<List<Page>>> {
        return merge(
            localFlow(byGroups),
            remoteFlow(byGroups),
        ).onStart {
            emit(ContentBo.Loading)
        }
    }

    /**
     * An empty first list is dropped, so Loading stays until a non-empty list or the refresh
     * result arrives. For example, an empty list at index 0 is skipped, but an empty list at index
     * 1 is emitted.
     */
    private fun localFlow(byGroups: Boolean): Flow<ContentBo<List<Page>>> = flow {
        pagesRepository
            .observePages(byGroups)
            .withIndex()
            // Skip only the very first emission when it is empty
            .filter { (index, pages) ->
                pages.isNotEmpty() || index > 0
            }.collect {
                emit(ContentBo.Data(it.value))
            }
    }

    private fun remoteFlow(byGroups: Boolean): Flow<ContentBo<List<Page>>> = flow {
        val result = pagesRepository.refreshPages()
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // A successful refresh with value 0 emits empty Data, which ends the Loading that the
            // filtered local flow left open. Any other value emits nothing and leaves the data to
            // the local flow.
            if (result.value == 0) {
                emit(ContentBo.Data(emptyList()))
            }
        } else {
            // The failure is logged with byGroups and emitted as Error, and the merged local flow
            // keeps emitting afterwards.
            Timber.w(exception, "Refresh pages error occurred", "byGroups" to byGroups)
            emit(ContentBo.Error(exception))
        }
    }
}
