/*
 * Declares the location operations used by address search: suggestions for a query near an
 * optional approximate location, place details by id, address lookup from coordinates, and saving,
 * searching, listing, deleting and observing recent locations.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.util.Result
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    suspend fun getSuggests(
        pageId: Page.Id,
        query: String,
        approximateLocation: LatitudeLongitude?
    ): Result<List<LocationSuggestionBo>>

    /**
     * Unlike getSuggests, these two return a nullable value rather than a Result.
     */
    suspend fun getPlaceInformation(placeId: String): AddressLocationBo?
    suspend fun resolveAddress(coordinates: LatitudeLongitude): AddressLocationBo?

    suspend fun saveRecentLocation(recentLocation: RecentLocationBo)

    suspend fun searchRecentLocations(query: String): List<RecentLocationBo>

    suspend fun getAllRecentLocations(): List<RecentLocationBo>

    suspend fun deleteRecentLocation(recentLocation: RecentLocationBo)

    fun observeRecentLocations(query: String): Flow<List<RecentLocationBo>>
}
