/*
 * Converts a SystemPayload.ThreadAssigned to and from a one-field JSON object keyed "to_n";
 * reading walks the object's keys, keeps the last "to_n" string and skips every other value.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThreadAssignedAdapter : Adapter<SystemPayload.ThreadAssigned> {

    private const val TO_USER_NAME = "to_n"

    override val name: String = "assign"

    override fun JsonWriter.doWrite(value: SystemPayload.ThreadAssigned) {
        writeObject {
            name(TO_USER_NAME).value(value.toUserName)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.ThreadAssigned {
        var toUserName: String? = null

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                TO_USER_NAME ->
                    toUserName = nextString()

                else ->
                    skipValue()
            }
        }
        endObject()

        // requireNotNull throws IllegalArgumentException when the object had no "to_n" key, so an
        // incomplete stored payload fails instead of yielding a partial value.
        return SystemPayload.ThreadAssigned(
            requireNotNull(toUserName),
        )
    }
}
