/*
 * Builds a SufEmailChanged event from a JSON object with field_caption plus old and new values,
 * skipping other keys.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SufEmailChanged

object SufEmailChangedJsonReader : EventJsonReader<SufEmailChanged> {
    override fun JsonReader.doRead(): SufEmailChanged {
        var fieldCaption: String? = null
        var oldValue: String? = null
        // value and old_value remain null when absent, and the event accepts those nulls.
        var value: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "field_caption" -> fieldCaption = readString(this)
                "old_value" -> oldValue = readString(this)
                "value" -> value = readString(this)
                else -> skipValue()
            }
        }
        endObject()

        // Only field_caption is required. An object carrying just the caption yields an event with
        // both emails null.
        return SufEmailChanged(
            fieldCaption = requireNotNull(fieldCaption),
            oldEmail = oldValue,
            newEmail = value
        )
    }
}
