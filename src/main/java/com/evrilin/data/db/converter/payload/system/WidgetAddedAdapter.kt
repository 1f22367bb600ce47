/*
 * Converts a widget-added payload to and from a one-key JSON object with the title under "tt".
 * When reading, it skips any other keys.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object WidgetAddedAdapter : Adapter<SystemPayload.WidgetAdded> {

    private const val TITLE = "tt"

    override val name: String = "w_add"

    override fun JsonWriter.doWrite(value: SystemPayload.WidgetAdded) {
        writeObject {
            name(TITLE).value(value.title)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.WidgetAdded {
        val options = JsonReader.Options.of(TITLE)
        beginObject()
        var title: String? = null
        while (hasNext()) {
            if (selectName(options) == 0) {
                // If "tt" is repeated, the last value wins. A JSON null makes nextString throw.
                title = nextString()
                continue
            }
            // An unmatched name is still unread after selectName, so both it and its value are
            // skipped here.
            skipNameAndValue()
        }
        endObject()
        // If "tt" is missing, requireNotNull throws IllegalArgumentException rather than creating
        // a widget without a title.
        return SystemPayload.WidgetAdded(
            title = requireNotNull(title)
        )
    }
}
