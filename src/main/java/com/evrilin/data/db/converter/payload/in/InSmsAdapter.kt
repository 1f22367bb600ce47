/*
 * Converts an SMS payload to and from a JSON object that holds its text under the key "v".
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InSmsAdapter : Adapter<InPayload.Sms> {

    private const val VALUE = "v"

    override val name = "sms"

    override fun JsonWriter.doWrite(value: InPayload.Sms) = writeObject {
        name(VALUE).value(value.text)
    }

    override fun JsonReader.doRead(): InPayload.Sms {
        // The text must be present and be a non-null string. nextString throws on a JSON null, and
        // requireNotNull throws when the key is missing. Other keys are skipped.
        var text: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                VALUE -> text = nextString()
                else -> skipValue()
            }
        }
        endObject()

        return InPayload.Sms(requireNotNull(text))
    }
}
