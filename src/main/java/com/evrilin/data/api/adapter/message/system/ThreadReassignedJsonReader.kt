/*
 * Reads a thread-reassignment payload object. It collects "from_user_name" and "to_user_name",
 * skips all other members, and builds the event from both names.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.ThreadReassignedEvent

internal object ThreadReassignedJsonReader : EventJsonReader<ThreadReassignedEvent> {
    override fun JsonReader.doRead(): ThreadReassignedEvent {
        var fromUserName: String? = null
        var toUserName: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "from_user_name" -> fromUserName = readString()
                "to_user_name" -> toUserName = readString()
                else -> skipValue()
            }
        }
        endObject()
        // Both names are required, so requireNotNull throws IllegalArgumentException if either key
        // was absent. If a key is repeated, its last value wins because each match overwrites the
        // variable.
        return ThreadReassignedEvent(
            fromUserName = requireNotNull(fromUserName),
            toUserName = requireNotNull(toUserName)
        )
    }
}
