/*
 * Reads a thread-assigned payload, which is a JSON object. It keeps only "to_user_name", skips
 * every other member, and builds the event from that name.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.ThreadAssignedEvent

internal object ThreadAssignedJsonReader : EventJsonReader<ThreadAssignedEvent> {
    override fun JsonReader.doRead(): ThreadAssignedEvent {
        var toUserName: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "to_user_name" -> toUserName = readString()
                else -> skipValue()
            }
        }
        endObject()
        // Throws IllegalArgumentException when the object had no "to_user_name" member.
        return ThreadAssignedEvent(requireNotNull(toUserName))
    }
}
