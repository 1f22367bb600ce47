/*
 * Converts a ClickAction system payload to and from a JSON object whose single key "c" holds the
 * caption.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ClickActionAdapter : Adapter<SystemPayload.ClickAction> {

    private const val CAPTION = "c"

    override val name: String = "cl_action"

    override fun JsonWriter.doWrite(value: SystemPayload.ClickAction) {
        writeObject {
            name(CAPTION).value(value.caption)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.ClickAction {
        // selectName returns 0 for "c" and -1 for any other name without consuming it. That is why
        // the else branch has to skip the name together with its value to keep the reader aligned.
        val options = JsonReader.Options.of(CAPTION)

        beginObject()

        var caption: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> caption = nextString()
                else -> skipNameAndValue()
            }
        }

        endObject()

        // A missing caption makes requireNotNull throw, so {} cannot be read.
        return SystemPayload.ClickAction(
            requireNotNull(caption)
        )
    }

}
