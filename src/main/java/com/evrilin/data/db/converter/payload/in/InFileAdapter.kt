/*
 * Serializes an incoming file payload as a JSON object with a url, a title under "tt" and an mid,
 * and reads it back with url and title required.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InFileAdapter : Adapter<InPayload.File> {

    private const val URL = "url"
    private const val TITLE = "tt"
    private const val MID = "mid"

    override val name = "file"

    override fun JsonWriter.doWrite(value: InPayload.File) {
        writeObject {
            name(URL).value(value.url)
            name(TITLE).value(value.title)
            name(MID).value(value.mId)
        }
    }

    override fun JsonReader.doRead(): InPayload.File {
        beginObject()
        var url: String? = null
        var title: String? = null
        var mId: String? = null
        while (hasNext()) {
            when (nextName()) {
                URL -> url = nextString()
                TITLE -> title = nextString()
                // mid is optional: when its key is absent, mId stays null, but a value that is
                // present must be a string because nextString is used.
                MID -> mId = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // If url or title is missing, requireNotNull throws IllegalArgumentException and no File
        // is built.
        return InPayload.File(
            url = requireNotNull(url),
            title = requireNotNull(title),
            mId = mId,
        )
    }

}
