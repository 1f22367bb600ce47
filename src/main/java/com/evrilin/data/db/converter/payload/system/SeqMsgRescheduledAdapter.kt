/*
 * Converts a SeqMsgRescheduled payload to and from a JSON object with its name under "n" and its
 * tsMs value under "ts". doWrite emits both fields, and doRead matches them key by key.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SeqMsgRescheduled
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SeqMsgRescheduledAdapter : Adapter<SeqMsgRescheduled> {
    override val name: String = "seq_msg_resched"
    override fun JsonWriter.doWrite(value: SeqMsgRescheduled) {
        writeObject {
            name(NAME).value(value.name)
            name(TS).value(value.tsMs)
        }
    }

    override fun JsonReader.doRead(): SeqMsgRescheduled {
        var name: String? = null
        // Stays 0 when "ts" is absent, so {"n":"a"} reads as SeqMsgRescheduled("a", 0). A missing
        // "n" makes requireNotNull throw instead.
        var tsMs = 0L

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                NAME -> name = nextString()
                TS -> tsMs = nextLong()
            }
        }
        endObject()

        return SeqMsgRescheduled(requireNotNull(name), tsMs)
    }

    private const val NAME = "n"
    private const val TS = "ts"
}
