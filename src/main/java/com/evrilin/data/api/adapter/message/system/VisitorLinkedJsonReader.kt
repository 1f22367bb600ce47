/*
 * Reads a visitor-linked payload object, keeping only "target_subscriber_id" and passing every
 * other member to skipField.
 */
package com.evrilin.data.api.adapter.message.system

import jsonext.readString
import jsonext.skipField
import eventreader.EventJsonReader
import com.squareup.moshi.JsonReader
import events.VisitorLinkedEvent

internal object VisitorLinkedJsonReader : EventJsonReader<VisitorLinkedEvent> {
    override fun JsonReader.doRead(): VisitorLinkedEvent {
        // These options are built on every call. selectName returns 0 for the one listed name and
        // -1 for any other, and the -1 case is handled by the else branch.
        val options = JsonReader.Options.of("target_subscriber_id")

        var targetSubscriberId: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> targetSubscriberId = readString()
                else -> skipField()
            }
        }

        endObject()
        // Throws IllegalArgumentException if the payload carried no "target_subscriber_id".
        return VisitorLinkedEvent(requireNotNull(targetSubscriberId))
    }
}
