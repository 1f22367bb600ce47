/*
 * Holds only the coordinates for the error case, printed as Error(...) by toString.
 */
package app.addresssearch.state

import com.evrilin.domain.LatitudeLongitude

internal data class ErrorState(override val latitudeLongitude: LatitudeLongitude) : LocatedState() {

    override fun toString(): String = "Error(latitudeLongitude=$latitudeLongitude)"
}
