/*
 * Declares the location data the address search works with. It stores, searches, observes and
 * deletes recent locations by query. It resolves coordinates to an address and looks up place
 * details by id. It fetches suggestions for a page, a query and an optional approximate location.
 */
package com.evrilin.ui.livechat3.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.util.Result
import kotlinx.coroutines.flow.Flow

interface LocationRepository {

    suspend fun getAllRecentLocations(): List<RecentLocationBo>

    suspend fun saveRecentLocation(recentLocation: RecentLocationBo)

    suspend fun resolveAddress(coordinates: LatitudeLongitude): AddressLocationBo?

    suspend fun searchRecentLocations(query: String): List<RecentLocationBo>

    suspend fun deleteRecentLocation(recentLocation: RecentLocationBo)

    fun observeRecentLocations(query: String): Flow<List<RecentLocationBo>>

    /**
     * Only this call wraps its list in a Result; GetLocationSuggestsUC turns its failures into
     * Error content.
     */
    suspend fun getSuggests(
        pageId: Page.Id,
        query: String,
        approximateLocation: LatitudeLongitude?
    ): Result<List<LocationSuggestionBo>>

    suspend fun getPlaceInformation(placeId: String): AddressLocationBo?
}
