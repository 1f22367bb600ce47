/*
 * Writes the data-less ThreadOpened payload as an empty JSON object; reading consumes the object
 * without inspecting it and returns the single ThreadOpened instance.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipObject
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThreadOpenedAdapter : Adapter<SystemPayload.ThreadOpened> {

    override val name: String = "thrd_opnd"

    override fun JsonWriter.doWrite(value: SystemPayload.ThreadOpened) {
        writeObject {}
    }

    override fun JsonReader.doRead(): SystemPayload.ThreadOpened {
        // Extra keys in the stored object are ignored.
        skipObject()
        return SystemPayload.ThreadOpened
    }
}
