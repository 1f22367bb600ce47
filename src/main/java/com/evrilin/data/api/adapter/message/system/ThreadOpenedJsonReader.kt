/*
 * Discards the whole payload value, whatever its shape, and returns the single ThreadOpenedEvent
 * object without reading any field.
 */
package com.evrilin.data.api.adapter.message.system

import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.ThreadOpenedEvent

internal object ThreadOpenedJsonReader : EventJsonReader<ThreadOpenedEvent> {
    override fun JsonReader.doRead(): ThreadOpenedEvent {
        skipValue()
        return ThreadOpenedEvent
    }
}
