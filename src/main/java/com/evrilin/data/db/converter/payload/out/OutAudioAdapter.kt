/*
 * Converts an audio payload to and from a JSON object with a single url field. Reading skips any
 * other key.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutAudioAdapter : Adapter<OutPayload.Audio> {

    override val name = "audio"

    private const val URL = "url"

    override fun JsonWriter.doWrite(value: OutPayload.Audio) {
        writeObject {
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Audio {
        var url: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        // requireNotNull throws IllegalArgumentException when no url key was read or
        // nextStringOrNull gave null, so a stored audio payload without a url cannot be read back.
        return OutPayload.Audio(
            url = requireNotNull(url),
        )
    }
}
