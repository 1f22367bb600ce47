/*
 * Converts a shared-post payload to and from a JSON object with "link" and "mid" fields. Both
 * fields are optional, so a missing or null field reads back as null.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutPostShareAdapter : Adapter<OutPayload.PostShare> {
    private const val LINK = "link"
    private const val MID = "mid"

    override val name: String = "post_share"

    override fun JsonReader.doRead(): OutPayload.PostShare {
        var mid: String? = null
        var link: String? = null
        beginObject()
        while (hasNext()) {
            // Unrecognised keys are dropped with skipValue, so extra fields in stored JSON don't
            // break reading. If a key repeats, its last value wins.
            when (nextName()) {
                LINK -> link = nextStringOrNull()
                MID -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()
        return OutPayload.PostShare(
            mId = mid,
            link = link,
        )
    }

    override fun JsonWriter.doWrite(value: OutPayload.PostShare) {
        writeObject {
            name(LINK).value(value.link)
            name(MID).value(value.mId)
        }
    }
}
