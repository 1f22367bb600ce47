/*
 * Maps a custom-event payload to a JSON object with its title under key "t" and back; reading
 * ignores unknown keys and fails if the title is missing.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object CustomEventTriggeredAdapter : Adapter<SystemPayload.CustomEventTriggered> {
    override val name = "cust_evt"

    override fun JsonWriter.doWrite(value: SystemPayload.CustomEventTriggered) = writeObject {
        name(TITLE).value(value.title)
    }

    override fun JsonReader.doRead(): SystemPayload.CustomEventTriggered {
        val titleName = JsonReader.Options.of(TITLE)

        var title: String? = null

        beginObject()
        while (hasNext()) {
            // An unmatched key yields -1 and stays unconsumed, so the else branch skips both name
            // and value; a repeated "t" keeps the last title read.
            when (selectName(titleName)) {
                0 -> title = nextString()
                else -> skipNameAndValue()
            }
        }
        endObject()

        return SystemPayload.CustomEventTriggered(title = requireNotNull(title))
    }

    private const val TITLE = "t"
}
