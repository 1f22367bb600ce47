/*
 * Converts a visitor-linked payload to and from a one-key JSON object that holds the subscriber id
 * under "id". When reading, it ignores any other keys.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipNameAndValue
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal object VisitorLinkedAdapter : Adapter<SystemPayload.VisitorLinked> {

    private const val ID = "id"

    override val name: String = "visitor_lnk"

    override fun JsonWriter.doWrite(value: SystemPayload.VisitorLinked) {
        writeObject {
            name(ID).value(value.subscriberId)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.VisitorLinked {
        val options = JsonReader.Options.of(ID)
        beginObject()
        var subscriberId: String? = null
        while (hasNext()) {
            if (selectName(options) == 0) {
                // If "id" is repeated, the last value wins. A JSON null here makes nextString
                // throw before requireNotNull is reached.
                subscriberId = nextString()
                continue
            }
            // selectName does not consume an unmatched name, so the name and its value are skipped
            // together.
            skipNameAndValue()
        }
        endObject()
        // If "id" is missing, subscriberId stays null and requireNotNull throws
        // IllegalArgumentException.
        return SystemPayload.VisitorLinked(
            subscriberId = requireNotNull(subscriberId)
        )
    }
}
