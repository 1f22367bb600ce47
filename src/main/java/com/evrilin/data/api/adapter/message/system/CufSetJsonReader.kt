/*
 * Reads a custom-field change object into a CufSet by collecting four string fields by name and
 * mapping the field_type text onto a CufType. Only field_caption is required; the old and new
 * values may stay null.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.CufSet
import com.evrilin.ui.livechat.conversation.base.domain.CufType
import com.squareup.moshi.JsonReader

internal object CufSetJsonReader : EventJsonReader<CufSet> {
    override fun JsonReader.doRead(): CufSet {
        var fieldCaption: String? = null
        var oldValue: String? = null
        var value: String? = null
        var fieldType: String? = null

        beginObject()
        while (hasNext()) {
            // Any name outside the four listed has its value dropped by skipValue, so extra fields
            // never fail the read; a repeated name keeps its last value.
            when (nextName()) {
                "field_caption" -> fieldCaption = JsonFieldReader.readString(this)
                "field_type" -> fieldType = JsonFieldReader.readString(this)
                "old_value" -> oldValue = JsonFieldReader.readString(this)
                "value" -> value = JsonFieldReader.readString(this)
                else -> skipValue()
            }
        }
        endObject()

        return CufSet(
            fieldName = requireNotNull(fieldCaption),
            oldValue = oldValue,
            newValue = value,
            fieldType = when (fieldType) {
                "number" -> CufType.Number
                "text" -> CufType.Text
                "date" -> CufType.Date
                "datetime" -> CufType.DateTime
                "boolean" -> CufType.Boolean
                else -> CufType.Unknown
            }
        )
    }
}
