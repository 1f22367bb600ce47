/*
 * Maps a flow-send payload to a JSON object with its name under "n" and an optional client id
 * under "client_id", and back. Reading fills locals through lambdas keyed by JSON name and
 * requires the name.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object FlowSendAdapter : Adapter<SystemPayload.FlowSend> {
    override val name = "fl_send"

    override fun JsonWriter.doWrite(value: SystemPayload.FlowSend) = writeObject {
        name(NAME).value(value.name)
        name(CID).value(value.clientId)
    }

    override fun JsonReader.doRead(): SystemPayload.FlowSend {
        var name: String? = null
        var clientId: String? = null

        // Each lambda writes into its captured local; clientId tolerates a null or absent value,
        // while name must end up set or requireNotNull throws.
        val map: Map<String, () -> Unit> = mapOf(
            NAME to { name = nextString() },
            CID to { clientId = nextStringOrNull() },
        )

        beginObject()
        while (hasNext()) {
            nextByMap(map)
        }
        endObject()

        return SystemPayload.FlowSend(
            name = requireNotNull(name),
            clientId = clientId,
        )
    }

    private const val NAME = "n"
    private const val CID = "client_id"
}
