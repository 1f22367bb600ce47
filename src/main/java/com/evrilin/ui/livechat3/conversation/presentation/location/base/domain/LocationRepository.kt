/*
 * Contract for place lookup: a suspend call yields a Flow of wrapped suggestion lists for a page
 * and a query, and a separate Flow yields a place's details or null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.domain

import com.google.android.libraries.places.api.model.Place
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface LocationRepository {

    suspend fun getSuggests(pageId: Page.Id, query: String): Flow<ContentBo<List<LocationSuggestionBo>>>

    fun getPlaceInformation(placeId: String): Flow<Place?>
}
