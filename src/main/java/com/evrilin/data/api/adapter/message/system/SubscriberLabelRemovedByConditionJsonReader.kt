/*
 * Parses a SubscriberLabelRemovedByCondition event from a JSON object, reading only name through a
 * one-entry options table.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreading.skipName
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SubscriberLabelRemovedByCondition

object SubscriberLabelRemovedByConditionJsonReader : EventJsonReader<SubscriberLabelRemovedByCondition> {
    override fun JsonReader.doRead(): SubscriberLabelRemovedByCondition {
        val options = JsonReader.Options.of("name")
        var name: String? = null

        beginObject()
        while (hasNext()) {
            // For a non-matching key selectName returns -1 without consuming it, so the else
            // branch is what moves the reader forward.
            when (selectName(options)) {
                0 -> name = readString(this)
                else -> skipName(this)
            }
        }
        endObject()

        // A missing name raises IllegalArgumentException here rather than yielding an event.
        return SubscriberLabelRemovedByCondition(requireNotNull(name))
    }
}
