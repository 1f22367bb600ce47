/*
 * Converts an outgoing location payload to and from a JSON object keyed by short names for the
 * coordinates, place name, address and mId. Reading matches keys in any order and skips unknown
 * ones, so the writer putting mid first has no effect on parsing.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutLocationAdapter : Adapter<OutPayload.Location> {

    private const val LAT = "lat"
    private const val LNG = "lng"
    private const val NAME = "name"
    private const val ADDRESS = "addr"
    private const val MID = "mid"

    override val name = "loc"

    override fun JsonWriter.doWrite(value: OutPayload.Location) {
        writeObject {
            name(MID).value(value.mId)
            name(LAT).value(value.latitude)
            name(LNG).value(value.longitude)
            name(NAME).value(value.name)
            name(ADDRESS).value(value.address)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Location {
        var mId: String? = null
        // Coordinates default to 0.0 when absent, so a missing lat or lng does not fail the read.
        // For example, {"lat":51.5} gives latitude 51.5 and longitude 0.0.
        var latitude = 0.0
        var longitude = 0.0
        var locationName: String? = null
        var address: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                LAT -> latitude = nextDouble()
                LNG -> longitude = nextDouble()
                NAME -> locationName = nextStringOrNull()
                ADDRESS -> address = nextStringOrNull()
                MID -> mId = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // Every field is optional here: mId, name and address stay null when their keys are
        // missing, and no requireNotNull check is made.
        return OutPayload.Location(
            mId = mId,
            latitude = latitude,
            longitude = longitude,
            name = locationName,
            address = address
        )
    }
}
