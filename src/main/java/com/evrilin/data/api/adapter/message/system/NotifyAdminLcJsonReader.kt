/*
 * Reads one JSON object into a NotifyAdminLc, keeping only a required message string.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.NotifyAdminLc
import com.squareup.moshi.JsonReader

internal object NotifyAdminLcJsonReader : EventJsonReader<NotifyAdminLc> {
    override fun JsonReader.doRead(): NotifyAdminLc {
        val options = JsonReader.Options.of("message")
        var message: String? = null

        beginObject()
        while (hasNext()) {
            // selectName gives 0 for "message" and -1 for any other name; on -1 the name is still
            // pending, so the else branch receives the reader positioned at it.
            when (selectName(options)) {
                0 -> message = JsonFieldReader.readString(this)
                else -> JsonFieldReader.skipUnknownField(this)
            }
        }
        endObject()

        // A missing message makes requireNotNull throw IllegalArgumentException.
        return NotifyAdminLc(
            message = requireNotNull(message)
        )
    }
}
