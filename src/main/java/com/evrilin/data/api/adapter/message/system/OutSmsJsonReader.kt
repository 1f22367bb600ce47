/*
 * Reads one JSON object into an OutSms, keeping only a required description.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.OutSms
import com.squareup.moshi.JsonReader

internal object OutSmsJsonReader : EventJsonReader<OutSms> {
    override fun JsonReader.doRead(): OutSms {
        val options = JsonReader.Options.of("description")
        var description: String? = null

        beginObject()
        while (hasNext()) {
            // Only "description" maps to index 0; other names return -1 unconsumed and go to the
            // skip helper, and a repeated description keeps its last value.
            when (selectName(options)) {
                0 -> description = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // requireNotNull throws IllegalArgumentException when no description was read.
        return OutSms(
            description = requireNotNull(description)
        )
    }
}
