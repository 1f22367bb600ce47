/*
 * Converts an incoming fallback payload to and from a JSON object keyed "url" and "ttl". The title
 * is required, while the url may be absent.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InFallbackAdapter : Adapter<InPayload.Fallback> {

    private const val URL = "url"
    private const val TITLE = "ttl"

    override val name = "flbck"

    override fun JsonWriter.doWrite(value: InPayload.Fallback) {
        writeObject {
            name(URL).value(value.url)
            name(TITLE).value(value.title)
        }
    }

    override fun JsonReader.doRead(): InPayload.Fallback {
        beginObject()
        var url: String? = null
        var title: String? = null
        while (hasNext()) {
            when (nextName()) {
                // The url is read with nextStringOrNull, while the title uses nextString, which
                // fails on a JSON null.
                URL -> url = nextStringOrNull()
                TITLE -> title = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // url stays null when its key is missing, but a missing title throws
        // IllegalArgumentException.
        return InPayload.Fallback(url, requireNotNull(title))
    }

}
