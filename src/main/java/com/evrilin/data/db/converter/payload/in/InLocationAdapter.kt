/*
 * Converts an incoming location payload to and from a JSON object with short keys for latitude,
 * longitude, title and message id. InPayloadAdapter hands the reader to this adapter when it meets
 * the key "loc".
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InLocationAdapter : Adapter<InPayload.Location> {

    private const val LAT = "lat"
    private const val LNG = "lng"
    private const val TITLE = "tt"
    private const val MID = "mid"

    /**
     * InPayloadAdapter matches this key when reading and then passes the value to this adapter.
     */
    override val name = "loc"

    override fun JsonWriter.doWrite(value: InPayload.Location) = writeObject {
        name(LAT).value(value.lat)
        name(LNG).value(value.lng)
        name(TITLE).value(value.title)
        name(MID).value(value.mId)
    }

    override fun JsonReader.doRead(): InPayload.Location {
        var mid: String? = null
        // A coordinate that is missing from the object keeps its 0.0 default instead of failing
        // the read.
        var lat = 0.0
        var lng = 0.0
        var title: String? = null

        beginObject()
        while (hasNext()) {
            // Only the title accepts a JSON null. Keys other than the four are skipped, so extra
            // fields do not stop the read.
            when (nextName()) {
                MID -> mid = nextString()
                LAT -> lat = nextDouble()
                LNG -> lng = nextDouble()
                TITLE -> title = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return InPayload.Location(
            mId = mid,
            lat = lat,
            lng = lng,
            title = title,
        )
    }
}
