/*
 * Reads one JSON object into a CgtTriggerComment by running a per-name handler for each field,
 * then requiring a description while leaving url optional.
 */
package com.evrilin.data.api.adapter.message.system

import jsonutils.JsonFieldReader
import jsonreader.EventJsonReader
import model.CgtTriggerComment
import com.squareup.moshi.JsonReader

internal object CgtTriggerCommentJsonReader : EventJsonReader<CgtTriggerComment> {
    override fun JsonReader.doRead(): CgtTriggerComment {
        var description: String? = null
        var url: String? = null

        // Each handler reads the value of its field from this reader
        val handler = mapOf<String, () -> Unit>(
            "description" to { description = JsonFieldReader.readString(this) },
            "url" to { url = JsonFieldReader.readString(this) },
        )
        beginObject()
        // The loop ends only when hasNext reports no more fields, so each readField call has to
        // move the reader past one field.
        while (hasNext()) {
            JsonFieldReader.readField(this, handler)
        }
        endObject()

        // If no description was read, requireNotNull throws IllegalArgumentException; url may stay
        // null.
        return CgtTriggerComment(
            description = requireNotNull(description),
            url = url
        )
    }
}
