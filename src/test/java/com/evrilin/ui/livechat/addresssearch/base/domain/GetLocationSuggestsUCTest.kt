// Address search: an empty query asks the repository nothing and yields no suggestions; a query yields
// the repository's suggestions for that page, query and approximate location, after Loading.
package com.evrilin.ui.livechat.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Runs the use case against an in-memory repository, then checks both the states the flow emits
 * and which calls reached the repository.
 */
class GetLocationSuggestsUCTest {

    /**
     * The one suggestion the fake repository returns for any query; the second check expects
     * exactly this list inside Data.
     */
    private val found = listOf(LocationSuggestionBo("p1", "Main street 1", "Springfield"))
    /**
     * Logs each getSuggests call as "pageId:query", so the test can show that the empty query
     * never reached the repository.
     */
    private val asked = mutableListOf<String>()

    /**
     * Only getSuggests matters here: the two place lookups throw if they are called, and the
     * recent-location members do nothing or return empty results.
     */
    private val repository = object : LocationRepository {
        // Ignores approximateLocation and succeeds with found, adding to the log after the result
        // is built.
        override suspend fun getSuggests(pageId: Page.Id, query: String, approximateLocation: LatitudeLongitude?) =
            Result.success(found).also { asked += "${pageId.asStringId()}:$query" }
        override suspend fun getPlaceInformation(placeId: String): AddressLocationBo = error("unused")
        override suspend fun resolveAddress(coordinates: LatitudeLongitude): AddressLocationBo = error("unused")
        override suspend fun saveRecentLocation(recentLocation: RecentLocationBo) = Unit
        override suspend fun searchRecentLocations(query: String): List<RecentLocationBo> = emptyList()
        override suspend fun getAllRecentLocations(): List<RecentLocationBo> = emptyList()
        override suspend fun deleteRecentLocation(recentLocation: RecentLocationBo) = Unit
        override fun observeRecentLocations(query: String): Flow<List<RecentLocationBo>> = emptyFlow()
    }

    @Test
    fun emptyQueryGivesNoSuggestionsAndAQueryGivesTheRepositorySuggestions() = runBlocking {
        val uc = GetLocationSuggestsUC(repository)

        // Even for an empty query the flow emits Loading first, then Data(null) rather than an
        // empty list.
        val empty = uc(GetLocationSuggestsUC.Params(Page.Id("7"), "", null)).toList()
        assertEquals(listOf(ContentBo.Loading, ContentBo.Data(null)), empty)
        assertEquals(emptyList<String>(), asked)

        val street = uc(GetLocationSuggestsUC.Params(Page.Id("7"), "Main", null)).toList()
        assertEquals(listOf(ContentBo.Loading, ContentBo.Data(found)), street)
        // Exactly one call, made with page "7" and query "Main".
        assertEquals(listOf("7:Main"), asked)
    }
}
