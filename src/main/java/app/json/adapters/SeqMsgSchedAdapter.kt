/*
 * Writes a SequenceScheduled as a JSON object tagged "seq_msg_sched", with "n" for its name and
 * "ts" for tsMs, and reads it back in any key order. It uses the same shape as the rescheduled
 * variant.
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SequenceScheduled
import app.json4.NamedJsonAdapter

object SeqMsgSchedAdapter : NamedJsonAdapter<SequenceScheduled> {
    override val name: String get() = "seq_msg_sched"

    override fun writeBody(wr: JsonWriter, value: SequenceScheduled) {
        wr.beginObject()
        wr.name("n").value(value.name)
        wr.name("ts").value(value.tsMs)
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): SequenceScheduled {
        var seqName: String? = null
        var ts: Long = 0

        rd.beginObject()
        while (rd.hasNext()) {
            when (rd.nextName()) {
                "n" -> seqName = rd.nextString()
                "ts" -> ts = rd.nextLong()
            }
        }
        rd.endObject()

        // requireNotNull throws IllegalArgumentException when "n" is missing, while ts falls back
        // to 0 when absent.
        return SequenceScheduled(requireNotNull(seqName), ts)
    }
}
