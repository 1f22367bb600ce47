/*
 * Holds only the coordinates for the searching case, printed as Searching(...) by toString.
 */
package app.addresssearch.state

import com.evrilin.domain.LatitudeLongitude

internal data class SearchingState(override val latitudeLongitude: LatitudeLongitude) : LocatedState() {

    override fun toString(): String = "Searching(latitudeLongitude=$latitudeLongitude)"
}
