/*
 * Discards the whole payload value, whatever its shape, and returns the single ThreadClosedEvent
 * object without reading any field.
 */
package com.evrilin.data.api.adapter.message.system

import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.ThreadClosedEvent

internal object ThreadClosedJsonReader : EventJsonReader<ThreadClosedEvent> {
    override fun JsonReader.doRead(): ThreadClosedEvent {
        skipValue()
        return ThreadClosedEvent
    }
}
