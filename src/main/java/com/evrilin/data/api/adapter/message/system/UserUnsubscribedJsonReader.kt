/*
 * Reads a user-unsubscribed payload object. It takes the actor's "name" from "actor" and
 * "flow_name" from "context", then returns both together with the channelId passed in by the
 * caller. Any of the three values may be null.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import jsonext.skipField
import channelreader.ChannelJsonReader
import com.evrilin.domain.entity.ChannelId
import com.squareup.moshi.JsonReader
import events.UserUnsubscribedEvent

/*
"actor": {
    "name": "${ActorName}"
},
"context": {
    "flow_name": "${flow_name}"
}
 */
internal object UserUnsubscribedJsonReader : ChannelJsonReader<UserUnsubscribedEvent> {
    override fun JsonReader.doRead(channelId: ChannelId?): UserUnsubscribedEvent {
        var actorName: String? = null
        var flowName: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "actor" -> {
                    // An actor value that is not an object, such as null, is skipped and leaves
                    // actorName unchanged.
                    if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                        // For any name other than "name", selectName returns -1 without consuming
                        // it, and that case goes to skipField.
                        val options = JsonReader.Options.of("name")
                        var name: String? = null
                        beginObject()
                        while (hasNext()) {
                            when (selectName(options)) {
                                0 -> name = readString()
                                else -> skipField()
                            }
                        }
                        endObject()
                        // This assignment happens after each actor object is read. A later
                        // duplicate "actor" object therefore replaces the earlier value, and
                        // resets it to null if it lacks "name".
                        actorName = name
                    } else {
                        skipValue()
                    }
                }

                "context" -> {
                    if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                        val options = JsonReader.Options.of("flow_name")
                        var name: String? = null
                        beginObject()
                        while (hasNext()) {
                            when (selectName(options)) {
                                0 -> name = readString()
                                else -> skipField()
                            }
                        }
                        endObject()
                        // Follows the same rule as the actor: each "context" object overwrites
                        // flowName, so a later context without "flow_name" resets it to null.
                        flowName = name
                    } else {
                        skipValue()
                    }
                }

                else -> skipValue()
            }
        }
        endObject()

        return UserUnsubscribedEvent(
            actorName = actorName,
            flowName = flowName,
            channelId = channelId,
        )
    }
}
