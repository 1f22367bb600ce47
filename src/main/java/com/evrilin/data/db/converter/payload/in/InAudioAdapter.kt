/*
 * Writes an incoming audio payload as a JSON object holding its url, and reads it back.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InAudioAdapter : Adapter<InPayload.Audio> {

    private const val URL = "url"

    override val name = "aud"

    override fun JsonWriter.doWrite(value: InPayload.Audio) {
        writeObject {
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): InPayload.Audio {
        beginObject()
        var url: String? = null
        while (hasNext()) {
            // Values under any name other than "url" are skipped, so an object with extra keys
            // still reads.
            when (nextName()) {
                URL -> url = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // A missing url makes requireNotNull throw IllegalArgumentException.
        return InPayload.Audio(requireNotNull(url))
    }

}
