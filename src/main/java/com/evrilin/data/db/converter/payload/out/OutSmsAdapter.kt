/*
 * Converts an SMS payload to and from a JSON object whose "v" field holds the message text. Other
 * keys are skipped when reading.
 */
package com.evrilin.data.db.converter.payload.out

import com.evrilin.domain.entity.OutPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutSmsAdapter : Adapter<OutPayload.Sms> {
    private const val VALUE = "v"

    override val name: String = "sms"

    override fun JsonWriter.doWrite(value: OutPayload.Sms) {
        writeObject {
            name(VALUE).value(value.text)
        }
    }

    override fun JsonReader.doRead(): OutPayload.Sms {
        var value: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                // nextString rejects a JSON null here, so the text has to be a real string.
                VALUE -> value = nextString()
                else -> skipValue()
            }
        }
        endObject()
        // An object without a "v" key throws IllegalArgumentException from requireNotNull.
        return OutPayload.Sms(
            text = requireNotNull(value)
        )
    }
}
