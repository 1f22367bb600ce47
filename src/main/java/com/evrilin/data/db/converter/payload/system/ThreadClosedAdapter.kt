/*
 * Stores the ThreadClosed payload, which carries no data, as an empty JSON object, and on reading
 * discards the object's contents and returns the singleton.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.skipObject
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ThreadClosedAdapter : Adapter<SystemPayload.ThreadClosed> {

    override val name: String = "thrd_clsd"

    override fun JsonWriter.doWrite(value: SystemPayload.ThreadClosed) {
        writeObject {}
    }

    override fun JsonReader.doRead(): SystemPayload.ThreadClosed {
        // Whatever keys the stored object holds are ignored.
        skipObject()
        return SystemPayload.ThreadClosed
    }
}
