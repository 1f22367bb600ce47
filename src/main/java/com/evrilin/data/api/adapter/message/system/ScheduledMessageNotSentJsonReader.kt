/*
 * Reads one JSON object into a ScheduledMessageNotSent, requiring an error string.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.ScheduledMessageNotSent
import com.squareup.moshi.JsonReader

internal object ScheduledMessageNotSentJsonReader : EventJsonReader<ScheduledMessageNotSent> {
    override fun JsonReader.doRead(): ScheduledMessageNotSent {
        var error: String? = null

        beginObject()
        while (hasNext()) {
            // nextName consumes each name before matching, so for an unknown field only its value
            // is left, and skipValue drops it.
            when (nextName()) {
                "error" -> error = JsonFieldReader.readString(this)
                else -> skipValue()
            }
        }
        endObject()

        // A missing error makes requireNotNull throw IllegalArgumentException.
        return ScheduledMessageNotSent(
            error = requireNotNull(error)
        )
    }
}
