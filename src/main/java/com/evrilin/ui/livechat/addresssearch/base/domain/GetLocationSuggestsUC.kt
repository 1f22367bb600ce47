/*
 * Turns a page id and search text into a cold flow of suggestion states: it emits Loading, then
 * runs one lookup and emits Data on success or Error on failure. Only a truly empty query skips
 * the repository; a whitespace-only query is still sent, while an empty one yields a success built
 * from null.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import com.evrilin.util.createSuccess
import com.evrilin.util.mapCatching
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocationSuggestsUC @Inject constructor(
    private val repository: LocationRepository
) {
    operator fun invoke(params: Params): Flow<ContentBo<List<LocationSuggestionBo>>> = flow {
        emit(ContentBo.Loading)

        getSuggest(params).onSuccess { emit(ContentBo.Data(it)) }
            .onFailure { emit(ContentBo.Error(it)) }
    }

    private suspend fun getSuggest(params: Params): Result<List<LocationSuggestionBo>> {
        return if (params.query.isEmpty()) {
            Result.createSuccess(null)
        } else {
            repository.getSuggests(params.pageId, params.query, params.approximateLocation).mapCatching { it }
        }
    }

    /**
     * approximateLocation may be null and is passed to the repository unchanged.
     */
    class Params(
        val pageId: Page.Id,
        val query: String,
        val approximateLocation: LatitudeLongitude?,
    )
}
