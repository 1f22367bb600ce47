/*
 * Converts a shared-post payload to and from a JSON object holding its link and message id.
 * InPayloadAdapter dispatches here on the key "post_share".
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InPostShareAdapter : Adapter<InPayload.PostShare> {

    private const val LINK = "link"
    private const val MID = "mid"

    override val name = "post_share"

    override fun JsonWriter.doWrite(value: InPayload.PostShare) = writeObject {
        name(LINK).value(value.link)
        name(MID).value(value.mId)
    }

    /**
     * Both fields accept a JSON null and stay null when absent, so an empty object reads as a
     * PostShare with no link and no id.
     */
    override fun JsonReader.doRead(): InPayload.PostShare {
        var mid: String? = null
        var link: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                LINK -> link = nextStringOrNull()
                MID -> mid = nextStringOrNull()
                else -> skipValue()
            }
        }
        endObject()

        return InPayload.PostShare(mId = mid, link = link)
    }
}
