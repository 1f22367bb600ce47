/*
 * Reads and writes a SchedMsgNotSent as a JSON object tagged "sch_msg_not_sent" that holds its
 * error text under "err".
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SchedMsgNotSent
import app.json4.NamedJsonAdapter

object ScheduleErrorAdapter : NamedJsonAdapter<SchedMsgNotSent> {
    override val name: String get() = "sch_msg_not_sent"

    override fun writeBody(writer: JsonWriter, value: SchedMsgNotSent) {
        writer.beginObject()
        writer.name("err").value(value.errorText)
        writer.endObject()
    }

    override fun readBody(reader: JsonReader): SchedMsgNotSent {
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key has its value skipped so the reader moves on to the next name. If
            // "err" appears twice, the last value wins.
            if (reader.nextName() == "err") {
                msg = reader.nextString()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()

        return SchedMsgNotSent(requireNotNull(msg))
    }
}
