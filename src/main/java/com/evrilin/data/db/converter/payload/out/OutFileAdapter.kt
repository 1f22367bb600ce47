/*
 * Converts an outgoing file payload to and from a compact JSON object whose keys are the short
 * private constants below. Writing emits all four fields. Reading accepts the keys in any order,
 * skips unknown ones, and builds the payload only after the object is closed.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutFileAdapter : Adapter<OutPayload.File> {

    private const val URL = "url"
    private const val MIME = "mm"
    private const val TITLE = "tt"
    private const val MID = "mid"

    override val name = "file"

    override fun JsonWriter.doWrite(value: OutPayload.File) {
        writeObject {
            name(URL).value(value.url)
            name(MIME).value(value.mimeType)
            name(TITLE).value(value.title)
            name(MID).value(value.mId)
        }
    }

    override fun JsonReader.doRead(): OutPayload.File {
        var mId: String? = null
        var url: String? = null
        var mimeType: String? = null
        var title: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                MIME -> mimeType = nextString()
                TITLE -> title = nextString()
                MID -> mId = nextString()
                else -> skipValue()
            }
        }
        endObject()
        // url, mimeType and title must be present, or requireNotNull throws
        // IllegalArgumentException and the read fails; mId stays null when its key is absent.
        return OutPayload.File(
            mId = mId,
            url = requireNotNull(url),
            mimeType = requireNotNull(mimeType),
            title = requireNotNull(title)
        )
    }
}
