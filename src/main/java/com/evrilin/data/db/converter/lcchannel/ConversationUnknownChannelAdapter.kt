/*
 * Reads and writes an unknown conversation channel as a JSON object that holds only its name, and
 * gives "ukwn" as the adapter's name for the shared Adapter contract.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationUnknownChannelAdapter : Adapter<Conversation.Channel.Unknown> {

    private const val NAME = "name"

    override val name = "ukwn"

    override fun JsonReader.doRead(): Conversation.Channel.Unknown {
        var name: String? = null
        val options = JsonReader.Options.of(NAME)

        beginObject()
        while (hasNext()) {
            // selectName returns 0 for the "name" key and -1 for any other key, so unexpected
            // fields are skipped rather than rejected.
            when (selectName(options)) {

                0 -> {
                    name = nextString()
                }

                else -> {
                    skipValue()
                }
            }
        }
        endObject()

        // If the object had no name field, this throws IllegalArgumentException.
        return Conversation.Channel.Unknown(requireNotNull(name))
    }

    override fun JsonWriter.doWrite(value: Conversation.Channel.Unknown) {
        writeObject {
            name(NAME).value(value.name)
        }
    }

}
