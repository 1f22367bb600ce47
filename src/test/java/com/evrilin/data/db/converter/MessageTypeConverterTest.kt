/*
 * Round-trips each payload kind (incoming text, outgoing text with a keyboard, a system tag event)
 * and a reply through MessageTypeConverter's paired from and to functions. Equality after decoding
 * holds only if these types compare by value.
 */
package com.evrilin.data.db.converter

import app.messaging.ReplySender
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.SystemPayload
import org.junit.Assert.assertEquals
import org.junit.Test

/** A message kept in the local database gets its payload and reply back as they were stored (Room's type converters). */
class MessageTypeConverterTest {

    @Test
    fun storedPayloadsAndReplyReadBack() {
        val payloads = listOf(
            InPayload.Text(text = "Hello"),
            OutPayload.Text(mId = "m.2", text = "Hi there", keyboard = listOf("Yes", "No")),
            SystemPayload.TagAdded(name = "vip"),
        )
        // Each payload is encoded and decoded on its own, so a failure points at a single subtype.
        payloads.forEach { payload ->
            val stored = MessageTypeConverter.fromPayload(payload)
            assertEquals(payload, MessageTypeConverter.toPayload(stored))
        }

        val reply = Message.Reply(mId = "m.1", payload = InPayload.Text(text = "Hello"), sender = ReplySender("Ann"))
        assertEquals(reply, MessageTypeConverter.toReply(MessageTypeConverter.fromReply(reply)))
    }
}
