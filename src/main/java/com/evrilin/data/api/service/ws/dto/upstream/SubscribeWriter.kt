/*
 * Serializes a Subscribe message as a JSON object with its uid, the method "subscribe" and the
 * channel nested under params; the shape matches the unsubscribe message apart from the method
 * name.
 */
package com.evrilin.data.api.service.ws.dto.upstream

import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Writer
import com.squareup.moshi.JsonWriter

internal object SubscribeWriter : Writer<UpstreamMessage.Subscribe> {
    override fun JsonWriter.doWrite(value: UpstreamMessage.Subscribe) {
        writeObject {
            name("uid").value(value.uid)
            name("method").value("subscribe")
            name("params").writeObject {
                name("channel").value(value.channel)
            }
        }
    }
}
