/*
 * Reads one JSON object into a FlowSend through a name-to-handler map: flow_name is required,
 * while _oid becomes the optional flowId.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.FlowSend
import com.squareup.moshi.JsonReader

internal object FlowSendJsonReader : EventJsonReader<FlowSend> {
    override fun JsonReader.doRead(): FlowSend {
        var flowName: String? = null
        var oid: String? = null

        // Each handler reads the value of its field from this reader
        val handler = mapOf<String, () -> Unit>(
            "flow_name" to { flowName = JsonFieldReader.readString(this) },
            "_oid" to { oid = JsonFieldReader.readString(this) },
        )
        beginObject()
        // Each readField call has to move past one field, because the loop ends only when hasNext
        // turns false.
        while (hasNext()) {
            JsonFieldReader.readField(this, handler)
        }
        endObject()

        // A missing flow_name makes requireNotNull throw IllegalArgumentException; a missing _oid
        // leaves flowId null.
        return FlowSend(
            flowName = requireNotNull(flowName),
            flowId = oid,
        )
    }
}
