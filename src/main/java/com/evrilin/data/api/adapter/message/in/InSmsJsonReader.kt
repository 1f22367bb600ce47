/*
 * Reads an SMS payload object whose only kept field is text, gathered through a handler map passed
 * to readFields.
 */
package com.evrilin.data.api.adapter.message.`in`

import jsonreader.readFields
import jsonreader.readString
import eventjson.EventJsonReader
import com.squareup.moshi.JsonReader
import content.SmsContent

object InSmsJsonReader : EventJsonReader<SmsContent> {

    override fun JsonReader.doRead(): SmsContent {
        var text: String? = null

        val fields: Map<String, (JsonReader) -> Unit?> = mapOf(
            "text" to { reader -> text = reader.readString() }
        )

        beginObject()
        while (hasNext()) readFields(fields)
        endObject()

        // Text is mandatory, and requireNotNull throws IllegalArgumentException when the object
        // had no text field.
        return SmsContent(
            text = requireNotNull(text),
        )
    }
}
