/*
 * Reads a location payload object in which a nested coordinates object fills lat and long, while
 * title and _mid are plain strings. The order of the options list sets the selectName indices used
 * in the loop.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import jsonreader.skipField
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.LocationContent

object InLocationJsonReader : EventJsonReader<LocationContent> {

    /**
     * Index 0 is coordinates, 1 is title and 2 is the underscored _mid key.
     */
    private val ATTRIBUTE_NAMES = JsonReader.Options.of("coordinates", "title", "_mid")

    override fun JsonReader.doRead(): LocationContent {
        // Coordinates default to 0.0, so a missing coordinates object yields (0.0, 0.0) instead of
        // an error.
        var lat = 0.0
        var long = 0.0

        beginObject()

        var mid: String? = null
        var title: String? = null

        while (hasNext()) {
            when (selectName(ATTRIBUTE_NAMES)) {
                0 -> {
                    // coordinates must be an object, since beginObject fails on any other token.
                    beginObject()
                    while (hasNext()) {
                        // The handler map is rebuilt on each pass, but every copy writes to the
                        // same lat and long variables.
                        val coordinatesFields: Map<String, (JsonReader) -> Unit?> = mapOf(
                            "lat" to { reader -> lat = reader.nextDouble() },
                            "long" to { reader -> long = reader.nextDouble() },
                        )
                        readFields(coordinatesFields)
                    }
                    endObject()
                }
                1 -> title = readString()
                2 -> mid = readString()
                else -> skipField()
            }
        }
        endObject()

        return LocationContent(
            lat = lat,
            long = long,
            mid = mid,
            title = title,
        )
    }
}
