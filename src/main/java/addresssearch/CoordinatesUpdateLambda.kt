package addresssearch

import com.evrilin.domain.LatitudeLongitude

/**
 * Passes new coordinates on to the store.
 */
internal class CoordinatesUpdateLambda(private val store: AddressSearchStore) {

    suspend operator fun invoke(coordinates: LatitudeLongitude) {
        // Emits without suspending; tryEmit returns false when not accepted.
        store.coordinatesFlow.tryEmit(coordinates)
    }
}
