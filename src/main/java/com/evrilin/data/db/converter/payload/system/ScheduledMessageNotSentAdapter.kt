/*
 * Maps a scheduled-message-not-sent payload to a JSON object carrying its error text under "err",
 * and back; reading insists on the error text.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object ScheduledMessageNotSentAdapter : Adapter<SystemPayload.ScheduledMessageNotSent> {
    override val name = "sch_msg_not_sent"

    override fun JsonWriter.doWrite(value: SystemPayload.ScheduledMessageNotSent) = writeObject {
        name(ERROR_TEXT).value(value.errorText)
    }

    override fun JsonReader.doRead(): SystemPayload.ScheduledMessageNotSent {
        var errorText: String? = null

        beginObject()
        while (hasNext()) {
            // Unlike the Options-based adapters, nextName always consumes the key, so unknown keys
            // need only skipValue for their value.
            when (nextName()) {
                ERROR_TEXT -> errorText = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // A missing "err" throws IllegalArgumentException.
        return SystemPayload.ScheduledMessageNotSent(errorText = requireNotNull(errorText))
    }

    private const val ERROR_TEXT = "err"
}
