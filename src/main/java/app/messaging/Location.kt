/*
 * Holds a map point with an optional name and address, giving ListBase null instead of a reactions
 * list.
 */
package app.messaging

data class Location(
    val mId: String?,
    val latitude: Double,
    val longitude: Double,
    val name: String?,
    val address: String?
) : app.messaging.ListBase(3, null) {

    override fun getTitle() = mId
}
