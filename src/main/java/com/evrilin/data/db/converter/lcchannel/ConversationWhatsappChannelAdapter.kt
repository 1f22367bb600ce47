/*
 * Converts a Whatsapp conversation channel to and from a compact JSON object with the keys "e" for
 * the enabled flag and "st" for the status value string. The keys used by doWrite must match those
 * read by doRead, or stored objects will no longer read back.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationWhatsappChannelAdapter : Adapter<Conversation.Channel.Whatsapp> {

    override val name = "wa"

    private const val ENABLED = "e"
    private const val STATUS = "st"

    override fun JsonWriter.doWrite(value: Conversation.Channel.Whatsapp) {
        writeObject {
            name(ENABLED).value(value.enabled)
            name(STATUS).value(value.status.value)
        }
    }

    override fun JsonReader.doRead(): Conversation.Channel.Whatsapp {
        var enabled: Boolean? = null
        var status: Conversation.Channel.Whatsapp.Status? = null

        // Each key maps to a lambda that stores its parsed field in the local vars above, and the
        // loop passes every name in the object to nextByMap with this map.
        val readers = mapOf<String, () -> Unit>(
            ENABLED to { enabled = nextBoolean() },
            STATUS to { status = Conversation.Channel.Whatsapp.Status.of(nextString()) },
        )
        beginObject()
        while (hasNext()) {
            nextByMap(readers)
        }
        endObject()

        // Both fields are mandatory: if either key is absent, requireNotNull throws
        // IllegalArgumentException and no channel is built.
        return Conversation.Channel.Whatsapp(requireNotNull(enabled), requireNotNull(status))
    }

}
