/*
 * Maps an outgoing-SMS payload to a JSON object that stores its description under "desc", and
 * back.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object OutSmsAdapter : Adapter<SystemPayload.OutSms> {
    override val name = "out_sms"

    override fun JsonWriter.doWrite(value: SystemPayload.OutSms) = writeObject {
        name(DESCRIPTION).value(value.description)
    }

    override fun JsonReader.doRead(): SystemPayload.OutSms {
        val descriptionName = JsonReader.Options.of(DESCRIPTION)

        var description: String? = null

        beginObject()
        while (hasNext()) {
            // Only "desc" gives index 0; other keys return -1 unconsumed and are skipped together
            // with their values, so objects with extra keys still read.
            when (selectName(descriptionName)) {
                0 -> description = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        // A missing description fails here rather than producing a payload without one.
        return SystemPayload.OutSms(description = requireNotNull(description))
    }

    private const val DESCRIPTION = "desc"
}
