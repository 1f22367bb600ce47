/*
 * Serializes a SystemPayload.ThreadUnassigned as a JSON object holding the former assignee under
 * "from_n", the same key ThreadReassignedAdapter uses, and reads it back while skipping unknown
 * keys.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThreadUnassignedAdapter : Adapter<SystemPayload.ThreadUnassigned> {

    private const val FROM_USER_NAME = "from_n"

    override val name: String = "unassign"

    override fun JsonWriter.doWrite(value: SystemPayload.ThreadUnassigned) {
        writeObject {
            name(FROM_USER_NAME).value(value.fromUserName)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.ThreadUnassigned {
        var fromUserName: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                FROM_USER_NAME ->
                    fromUserName = nextString()

                else ->
                    skipValue()
            }
        }
        endObject()

        // A missing "from_n" key makes requireNotNull throw IllegalArgumentException, so the
        // stored object must carry it.
        return SystemPayload.ThreadUnassigned(
            requireNotNull(fromUserName),
        )
    }
}
