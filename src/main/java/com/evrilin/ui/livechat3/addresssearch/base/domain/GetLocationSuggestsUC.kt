/*
 * Turns a suggestion query into a flow of content. It emits Loading first, then exactly one more
 * item: Data with the repository's list, or Error with the failure. An empty query never reaches
 * the repository and ends as Data holding null.
 */
package com.evrilin.ui.livechat3.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import com.evrilin.util.mapCatching
import com.evrilin.util.onError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocationSuggestsUC @Inject constructor(
    private val repository: LocationRepository
) {

    operator fun invoke(params: Params): Flow<ContentBo<List<LocationSuggestionBo>>> = flow {
        emit(ContentBo.Loading)

        getSuggest(params).onSuccess { items ->
            // An empty query succeeds without a list; it is emitted as is
            @Suppress("UNCHECKED_CAST")
            emit(ContentBo.Data(items) as ContentBo<List<LocationSuggestionBo>>)
        }.onError {
            emit(ContentBo.Error(it))
        }
    }

    private suspend fun getSuggest(params: Params): Result<List<LocationSuggestionBo>?> {
        // Only a zero-length string counts as empty, so a query of just spaces still goes to the
        // repository.
        return if (params.query.isEmpty()) {
            Result(null)
        } else {
            repository.getSuggests(
                params.pageId,
                params.query,
                params.approximateLocation
            ).mapCatching { it }
        }
    }

    class Params(
        val pageId: Page.Id,
        val query: String,
        val approximateLocation: LatitudeLongitude?
    )
}
