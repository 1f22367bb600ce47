/*
 * Reads a thread-unassignment payload object. It keeps only "from_user_name", skips everything
 * else, and returns the event built from that name.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.ThreadUnassignedEvent

internal object ThreadUnassignedJsonReader : EventJsonReader<ThreadUnassignedEvent> {
    override fun JsonReader.doRead(): ThreadUnassignedEvent {
        var fromUserName: String? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "from_user_name" -> fromUserName = readString()
                else -> skipValue()
            }
        }
        endObject()
        // Fails with IllegalArgumentException if "from_user_name" never appeared in the object.
        return ThreadUnassignedEvent(requireNotNull(fromUserName))
    }
}
