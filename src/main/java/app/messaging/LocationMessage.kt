package app.messaging

data class LocationMessage(
        val lat: Double,
        val lng: Double,
        val mId: String?,
        val title: String?
) : NamedEntity(null) {
    override fun getName(): String? = mId

    // Hash in the order mId, lat, lng, title, as printed by toString
    override fun hashCode(): Int {
        // A null mId or title adds 0, and Int overflow wraps. Coordinates of 0.0 with both nulls
        // hash to 0.
        var result = mId?.hashCode() ?: 0
        result = result * 31 + lat.hashCode()
        result = result * 31 + lng.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Location(mId=$mId, lat=$lat, lng=$lng, title=$title)"
}
