/*
 * Reads and writes a Video payload as a JSON object holding just its url.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InVideoAdapter : Adapter<InPayload.Video> {
    private const val URL = "url"

    override val name: String = "vid"

    override fun JsonWriter.doWrite(value: InPayload.Video) {
        writeObject {
            // The url is written with value(String?), so a null url follows the writer's null
            // handling.
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): InPayload.Video {
        beginObject()
        var url: String? = null
        while (hasNext()) {
            // Any key other than url is skipped, so an object without url, such as {}, reads back
            // as Video(null).
            when (nextName()) {
                URL -> url = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return InPayload.Video(url)
    }
}
