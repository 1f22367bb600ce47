/*
 * Serializes a Ping as a JSON object with its uid and the method "ping", and no params object.
 */
package com.evrilin.data.api.service.ws.dto.upstream

import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Writer
import com.squareup.moshi.JsonWriter

internal object PingWriter : Writer<UpstreamMessage.Ping> {
    override fun JsonWriter.doWrite(value: UpstreamMessage.Ping) {
        writeObject {
            name("uid").value(value.uid)
            name("method").value("ping")
        }
    }
}
