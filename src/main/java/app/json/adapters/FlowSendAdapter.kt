/*
 * Maps a FlowSend to a JSON object tagged "fl_send" and back. The name goes under "n" and the
 * optional clientId under "client_id", and both are read in any order through the handler map
 * given to readField.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.FlowSend
import json.readField
import app.json4.NamedJsonAdapter

object FlowSendAdapter : NamedJsonAdapter<FlowSend> {
    override val name: String get() = "fl_send"

    override fun writeBody(wr: JsonWriter, value: FlowSend) {
        wr.beginObject()
        wr.name("n").value(value.name)
        // "client_id" is written only when clientId is non-null, and an object without that key
        // reads back with a null clientId.
        value.clientId?.let { wr.name("client_id").value(it) }
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): FlowSend {
        var name: String? = null
        var clientId: String? = null

        // Handlers keyed by JSON field name
        val fields = mapOf(
            "n" to { name = rd.nextString() },
            "client_id" to { clientId = rd.nextString() },
        )
        rd.beginObject()
        while (rd.hasNext()) {
            rd.readField(fields)
        }
        rd.endObject()

        return FlowSend(
            requireNotNull(name),
            clientId,
        )
    }
}
