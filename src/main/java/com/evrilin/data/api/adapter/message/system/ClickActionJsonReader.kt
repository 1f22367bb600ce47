/*
 * Reads one JSON object into a ClickAction, keeping only a required caption.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.ClickAction
import com.squareup.moshi.JsonReader

internal object ClickActionJsonReader : EventJsonReader<ClickAction> {
    override fun JsonReader.doRead(): ClickAction {
        val options = JsonReader.Options.of("caption")
        var caption: String? = null

        beginObject()
        while (hasNext()) {
            // selectName returns 0 for "caption" and -1 for any other name without consuming it,
            // so the else branch receives the reader still positioned at that name.
            when (selectName(options)) {
                0 -> caption = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // A missing caption makes requireNotNull throw IllegalArgumentException.
        return ClickAction(
            caption = requireNotNull(caption)
        )
    }
}
