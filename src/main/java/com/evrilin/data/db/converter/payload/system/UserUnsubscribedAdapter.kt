/*
 * Converts an unsubscribe system payload to and from a JSON object with "actor", "fl" and
 * "channel" keys. Writing stores the channel as its enum name. Reading makes three passes, each
 * over its own peeked copy of the object and each looking for one key. It then skips the real
 * object and turns the channel name back into a ChannelId with toChannelId.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.skipObject
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object UserUnsubscribedAdapter : Adapter<SystemPayload.UserUnsubscribed> {

    private const val ACTOR = "actor"
    private const val FLOW = "fl"
    private const val CHANNEL = "channel"

    override val name: String = "u_unsub"

    override fun JsonWriter.doWrite(value: SystemPayload.UserUnsubscribed) {
        writeObject {
            name(ACTOR).value(value.actor)
            name(FLOW).value(value.flow)
            // A null channelId passes null to value. Depending on the writer, the key is then
            // written as null or left out, and either way it reads back as a null channelId.
            name(CHANNEL).value(value.channelId?.name)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.UserUnsubscribed {
        // Each field is read from its own peeked copy of the object; the original is skipped afterwards.
        val actorOptions = JsonReader.Options.of(ACTOR)
        // peekJson returns a reader at the same position, and consuming it does not move this
        // reader. Each pass therefore starts at the object's opening brace.
        val actorReader = peekJson()!!
        actorReader.beginObject()
        var actor: String? = null
        while (actorReader.hasNext()) {
            // For any key other than "actor", selectName returns -1 and leaves that name unread,
            // so skipNameAndValue drops both the name and its value.
            if (actorReader.selectName(actorOptions) == 0) {
                // If "actor" appears more than once, the last value wins because each match
                // overwrites the variable.
                actor = actorReader.nextStringOrNull()
                continue
            }
            actorReader.skipNameAndValue()
        }
        actorReader.endObject()

        val flowOptions = JsonReader.Options.of(FLOW)
        val flowReader = peekJson()!!
        flowReader.beginObject()
        var flow: String? = null
        while (flowReader.hasNext()) {
            if (flowReader.selectName(flowOptions) == 0) {
                flow = flowReader.nextStringOrNull()
                continue
            }
            flowReader.skipNameAndValue()
        }
        flowReader.endObject()

        val channelOptions = JsonReader.Options.of(CHANNEL)
        val channelReader = peekJson()!!
        channelReader.beginObject()
        var channel: String? = null
        while (channelReader.hasNext()) {
            if (channelReader.selectName(channelOptions) == 0) {
                channel = channelReader.nextStringOrNull()
                continue
            }
            channelReader.skipNameAndValue()
        }
        channelReader.endObject()

        // Only this call advances the real reader past the object. Without it, the caller would be
        // left in front of the object that was just parsed.
        skipObject()

        return SystemPayload.UserUnsubscribed(
            actor = actor,
            flow = flow,
            channelId = channel?.toChannelId()
        )
    }
}
