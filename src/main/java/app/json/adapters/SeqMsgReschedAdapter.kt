/*
 * Serializes a SequenceRescheduled as a JSON object tagged "seq_msg_resched", with the sequence
 * name under "n" and tsMs under "ts".
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SequenceRescheduled
import app.json4.NamedJsonAdapter

object SeqMsgReschedAdapter : NamedJsonAdapter<SequenceRescheduled> {
    override val name: String get() = "seq_msg_resched"

    override fun writeBody(wr: JsonWriter, value: SequenceRescheduled) {
        wr.beginObject()
        wr.name("n").value(value.name)
        wr.name("ts").value(value.tsMs)
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): SequenceRescheduled {
        var seqName: String? = null
        // Stays 0 when the object has no "ts" key, so a missing timestamp is not an error, unlike
        // a missing name.
        var ts: Long = 0

        rd.beginObject()
        while (rd.hasNext()) {
            when (rd.nextName()) {
                "n" -> seqName = rd.nextString()
                "ts" -> ts = rd.nextLong()
            }
        }
        rd.endObject()

        return SequenceRescheduled(requireNotNull(seqName), ts)
    }
}
