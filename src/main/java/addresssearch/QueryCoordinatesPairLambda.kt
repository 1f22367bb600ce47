package addresssearch

import com.evrilin.domain.LatitudeLongitude

/**
 * Combines the query and the coordinates into a pair.
 */
internal class QueryCoordinatesPairLambda {

    suspend operator fun invoke(query: String, coordinates: LatitudeLongitude?): Pair<String, LatitudeLongitude?> {
        // Coordinates may be null, so queries pair before any location is known.
        return query to coordinates
    }
}
