/*
 * Serializes a Disconnect message as a JSON object holding only its uid and the method
 * "disconnect"; unlike connect or subscribe it writes no params.
 */
package com.evrilin.data.api.service.ws.dto.upstream

import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Writer
import com.squareup.moshi.JsonWriter

internal object DisconnectWriter : Writer<UpstreamMessage.Disconnect> {
    override fun JsonWriter.doWrite(value: UpstreamMessage.Disconnect) {
        writeObject {
            name("uid").value(value.uid)
            name("method").value("disconnect")
        }
    }
}
