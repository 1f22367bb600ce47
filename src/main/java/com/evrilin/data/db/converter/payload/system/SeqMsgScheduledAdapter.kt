/*
 * Converts a SeqMsgScheduled payload to and from a JSON object keyed "n" for the name and "ts" for
 * tsMs. doWrite writes both fields, and doRead rebuilds the payload from whichever keys it finds.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SeqMsgScheduled
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SeqMsgScheduledAdapter : Adapter<SeqMsgScheduled> {
    override val name: String = "seq_msg_sched"
    override fun JsonWriter.doWrite(value: SeqMsgScheduled) {
        writeObject {
            name(NAME).value(value.name)
            name(TS).value(value.tsMs)
        }
    }

    override fun JsonReader.doRead(): SeqMsgScheduled {
        var name: String? = null
        // Defaults to 0, so {"n":"a","ts":1500} gives SeqMsgScheduled("a", 1500) and {"n":"a"}
        // gives tsMs 0. Omitting "n" fails at requireNotNull.
        var tsMs = 0L

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                NAME -> name = nextString()
                TS -> tsMs = nextLong()
            }
        }
        endObject()

        return SeqMsgScheduled(requireNotNull(name), tsMs)
    }

    private const val NAME = "n"
    private const val TS = "ts"
}
