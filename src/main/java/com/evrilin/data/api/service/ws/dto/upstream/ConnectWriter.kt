/*
 * Serializes a Connect message as a JSON object with method "connect" and the user id, timestamp
 * and token nested under params.
 */
package com.evrilin.data.api.service.ws.dto.upstream

import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Writer
import com.squareup.moshi.JsonWriter

internal object ConnectWriter : Writer<UpstreamMessage.Connect> {
    override fun JsonWriter.doWrite(value: UpstreamMessage.Connect) {
        writeObject {
            name("uid").value(value.uid)
            name("method").value("connect")
            name("params").writeObject {
                name("user").value(value.userId)
                // Connect holds timestamp as a String, so it goes out as a JSON string rather than
                // a number.
                name("timestamp").value(value.timestamp)
                name("token").value(value.token)
            }
        }
    }
}
