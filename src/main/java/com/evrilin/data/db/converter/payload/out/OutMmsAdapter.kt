/*
 * Converts an outgoing MMS payload to and from a JSON object that holds the media URL, optional
 * text and the media type.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutMmsAdapter : Adapter<OutPayload.Mms> {

    private const val URL = "url"
    private const val TEXT = "t"
    private const val MEDIA_TYPE = "type"

    override val name = "mms"

    override fun JsonWriter.doWrite(value: OutPayload.Mms) {
        writeObject {
            name(URL).value(value.url)
            name(TEXT).value(value.text)
            name(MEDIA_TYPE).value(value.mediaType)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Mms {
        var url: String? = null
        var text: String? = null
        var mediaType: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                // Text is the only field read through nextStringOrNull; url and mediaType use
                // nextString.
                TEXT -> text = nextStringOrNull()
                MEDIA_TYPE -> mediaType = nextString()
                else -> skipValue()
            }
        }
        endObject()
        // url and mediaType must be present, or requireNotNull throws IllegalArgumentException, so
        // an object missing either one fails the whole read. Text stays null when absent.
        return OutPayload.Mms(
            url = requireNotNull(url),
            text = text,
            mediaType = requireNotNull(mediaType)
        )
    }
}
