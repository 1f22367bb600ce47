/*
 * Reads a widget-added payload object, keeping only its "title" member and passing all others to
 * skipField.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import jsonext.skipField
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.WidgetAddedEvent

internal object WidgetAddedJsonReader : EventJsonReader<WidgetAddedEvent> {
    override fun JsonReader.doRead(): WidgetAddedEvent {
        val options = JsonReader.Options.of("title")

        var title: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> title = readString()
                else -> skipField()
            }
        }
        endObject()
        // Throws IllegalArgumentException when there was no "title" member. If "title" is
        // repeated, its last value wins.
        return WidgetAddedEvent(requireNotNull(title))
    }
}
