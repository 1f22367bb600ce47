/*
 * Maps an admin-notification payload to a JSON object whose only field is its message under "msg",
 * and back; the message is mandatory when reading.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object NotifyAdminLcAdapter : Adapter<SystemPayload.NotifyAdminLc> {
    override val name = "notify_admin_lc"

    override fun JsonWriter.doWrite(value: SystemPayload.NotifyAdminLc) = writeObject {
        name(MESSAGE).value(value.message)
    }

    override fun JsonReader.doRead(): SystemPayload.NotifyAdminLc {
        val messageName = JsonReader.Options.of(MESSAGE)

        var message: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(messageName)) {
                0 -> message = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        // Throws IllegalArgumentException if no "msg" key was read; a JSON null there would
        // already have failed inside nextString.
        return SystemPayload.NotifyAdminLc(message = requireNotNull(message))
    }

    private const val MESSAGE = "msg"
}
