/*
 * Reads a custom-field removal object into a CufUnset, requiring field_caption and keeping
 * old_value and value as optional strings.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.CufUnset
import com.squareup.moshi.JsonReader

internal object CufUnsetJsonReader : EventJsonReader<CufUnset> {
    override fun JsonReader.doRead(): CufUnset {
        var fieldCaption: String? = null
        var oldValue: String? = null
        var value: String? = null

        beginObject()
        while (hasNext()) {
            // Unlike CufSet, no field_type is kept here: it falls into the else branch and its
            // value is skipped along with any other unknown field.
            when (nextName()) {
                "field_caption" -> fieldCaption = JsonFieldReader.readString(this)
                "old_value" -> oldValue = JsonFieldReader.readString(this)
                "value" -> value = JsonFieldReader.readString(this)
                else -> skipValue()
            }
        }
        endObject()

        // A missing field_caption makes requireNotNull throw IllegalArgumentException.
        return CufUnset(
            fieldName = requireNotNull(fieldCaption),
            oldValue = oldValue,
            newValue = value
        )
    }
}
