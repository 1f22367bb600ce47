package addresssearch

import androidx.lifecycle.k_2
import com.evrilin.domain.LatitudeLongitude
import app.fennoza.DelegatingFlow
import app.flow8.a2_2
import kotlinx.coroutines.flow.FlowCollector
import app.util7.c_2
import app.screens.TransformingCollector
import app.location2.LocationSearchSource
import app.location2.PageLocation
import suggestions.SuggestionCollector
import app.workdb.LikePatternMapper

/**
 * Flat-map step of the address search. Mode 0 takes a query and emits the matching
 * recent locations; any other mode takes a (query, coordinates) pair and emits suggestions.
 */
class LocationSearchLambda(val store: AddressSearchStore, val mode: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Mode decides the expected input type; a value of the wrong type throws ClassCastException at
     * the cast below.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                val query = value as String
                val source = store.source as LocationSearchSource
                val dao = source.dao
                // Substring match on the stored recent locations
                val pattern = "%$query%"
                val recents = c_2.q(dao.db, true, arrayOf("recent_locations"), LikePatternMapper(pattern, 24))
                a2_2.s(collector)
                recents.collect(TransformingCollector(collector, 23))
            }
            else -> {
                // Other modes need a Pair of String and LatitudeLongitude. Either element of
                // another type fails its cast.
                val pair = value as Pair<*, *>
                val query = pair.first as String
                // Coordinates may still be unknown; PageLocation takes them as null then.
                val coordinates = pair.second as LatitudeLongitude?
                val suggester = store.suggester
                val pageLocation = PageLocation(store.scope, query, coordinates)
                val lambda = k_2(27, suggester, pageLocation, null)
                val delegatingFlow = DelegatingFlow(lambda)
                a2_2.s(collector)
                delegatingFlow.collect(SuggestionCollector(collector, query, 3))
            }
        }
    }
}
