/*
 * Converts an OTN request payload to and from a JSON object with the reason id under "rsn_id" and
 * optional text under "txt". When reading, the reason id is required and the text may be absent or
 * null.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutOtnRequestAdapter : Adapter<OutPayload.OtnRequest> {
    private const val REASON_ID = "rsn_id"
    private const val TEXT = "txt"

    /**
     * OutPayloadAdapter matches the key "otn" against this name to send reading here.
     */
    override val name: String = "otn"

    override fun JsonWriter.doWrite(value: OutPayload.OtnRequest) {
        writeObject {
            name(REASON_ID).value(value.reasonId)
            name(TEXT).value(value.text)
        }
    }

    override fun JsonReader.doRead(): OutPayload.OtnRequest {
        var reason: String? = null
        var text: String? = null
        // The lambdas assign to the locals declared above, so this map is rebuilt on every read.
        val options = mapOf(
            REASON_ID to {
                reason = nextString()
            },
            TEXT to {
                text = nextStringOrNull()
            }
        )
        beginObject()
        while (hasNext()) {
            nextByMap(options)
        }
        endObject()
        // An object without "rsn_id" fails here with IllegalArgumentException, while a missing
        // "txt" just leaves text null.
        return OutPayload.OtnRequest(
            reasonId = requireNotNull(reason),
            text = text
        )
    }
}
