/*
 * Converts a JSON object into a SufPhoneChanged event, reading field_caption, old_value and value
 * and ignoring everything else.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SufPhoneChanged

object SufPhoneChangedJsonReader : EventJsonReader<SufPhoneChanged> {
    override fun JsonReader.doRead(): SufPhoneChanged {
        var fieldCaption: String? = null
        var oldPhone: String? = null
        // Both phone variables stay null if their keys are missing. A repeated key keeps its last
        // value.
        var newPhone: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "field_caption" -> fieldCaption = readString(this)
                "old_value" -> oldPhone = readString(this)
                "value" -> newPhone = readString(this)
                else -> skipValue()
            }
        }
        endObject()

        // requireNotNull applies only to the caption, so a change with no old or new number still
        // produces an event.
        return SufPhoneChanged(
            fieldCaption = requireNotNull(fieldCaption),
            oldPhone = oldPhone,
            newPhone = newPhone
        )
    }
}
