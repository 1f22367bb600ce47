/*
 * Reads a user-subscribed payload whose "context" object holds "chns" and "flow_name", which
 * become the event's userId and flowName. Neither value is checked for null, so missing keys leave
 * nulls in the event.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readField
import jsonext.readString
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.UserSubscribedEvent

/*
    "context": {
        "chns": "${chns}",
        "flow_name": "${flow_name}"
    }
 */
internal object UserSubscribedJsonReader : EventJsonReader<UserSubscribedEvent> {
    override fun JsonReader.doRead(): UserSubscribedEvent {
        var chns: String? = null
        var flowName: String? = null

        // The lambdas capture this call's local variables, so the map is rebuilt on every read and
        // then handed to readField for each context member.
        val fields = mapOf<String, () -> Unit>(
            "chns" to { chns = readString() },
            "flow_name" to { flowName = readString() },
        )

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "context" -> {
                    // A context that is not an object, such as JSON null, is skipped whole and
                    // leaves both values null.
                    if (peek() == JsonReader.Token.BEGIN_OBJECT) {
                        beginObject()
                        while (hasNext()) readField(fields)
                        endObject()
                    } else {
                        skipValue()
                    }
                }

                else -> skipValue()
            }
        }
        endObject()

        return UserSubscribedEvent(
            userId = chns,
            flowName = flowName
        )
    }
}
