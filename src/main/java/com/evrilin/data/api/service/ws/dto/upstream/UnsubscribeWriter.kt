/*
 * Serializes an Unsubscribe message as a JSON object with its uid, the method "unsubscribe" and
 * the channel nested under params, mirroring the subscribe shape.
 */
package com.evrilin.data.api.service.ws.dto.upstream

import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Writer
import com.squareup.moshi.JsonWriter

internal object UnsubscribeWriter : Writer<UpstreamMessage.Unsubscribe> {
    override fun JsonWriter.doWrite(value: UpstreamMessage.Unsubscribe) {
        writeObject {
            name("uid").value(value.uid)
            name("method").value("unsubscribe")
            name("params").writeObject {
                name("channel").value(value.channel)
            }
        }
    }
}
