/*
 * Maps a SystemPayload.ThreadReassigned to a JSON object with the previous assignee under "from_n"
 * and the new one under "to_n", and parses it back. Keys may appear in any order, unknown ones are
 * skipped, and a repeated key keeps its last value.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThreadReassignedAdapter : Adapter<SystemPayload.ThreadReassigned> {

    private const val FROM_USER_NAME = "from_n"

    private const val TO_USER_NAME = "to_n"

    override val name: String = "reassign"

    override fun JsonWriter.doWrite(value: SystemPayload.ThreadReassigned) {
        writeObject {
            name(FROM_USER_NAME).value(value.fromUserName)
            name(TO_USER_NAME).value(value.toUserName)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.ThreadReassigned {
        var fromUserName: String? = null
        var toUserName: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                FROM_USER_NAME ->
                    fromUserName = nextString()

                TO_USER_NAME ->
                    toUserName = nextString()

                else ->
                    skipValue()
            }
        }
        endObject()

        // Both names are required: if either key is missing, requireNotNull throws
        // IllegalArgumentException and no payload is built.
        return SystemPayload.ThreadReassigned(
            requireNotNull(fromUserName),
            requireNotNull(toUserName),
        )
    }
}
