/*
 * Holds a resolved place: its name, its nullable address and its coordinates. The send click
 * forwards all three.
 */
package app.addresssearch.state

import com.evrilin.domain.LatitudeLongitude

internal data class LocationState(
    val address: String?,
    val name: String,
    override val latitudeLongitude: LatitudeLongitude
) : LocatedState() {

    override fun toString(): String =
        "Location(address=$address, name=$name, latitudeLongitude=$latitudeLongitude)"
}
