package app.addresssearch.state

import com.evrilin.domain.LatitudeLongitude

/**
 * The map point of a located search state. [LocatedState] (Java) implements it so that its Kotlin
 * subclasses (Searching, Location, Error) can declare the point as an overriding property.
 */
interface HasLatitudeLongitude {
    val latitudeLongitude: LatitudeLongitude
}
