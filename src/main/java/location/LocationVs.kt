/*
 * Location state: id, coordinates and an optional title and subtitle.
 */
package location

data class LocationVs(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val title: String?,
    val subtitle: String?
)
