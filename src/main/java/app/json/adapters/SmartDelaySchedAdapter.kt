/*
 * Converts a SmartDelayScheduled to and from a JSON object tagged "smart_delay_sched", storing the
 * flow under "fl" and tsMs under "ts".
 */
package app.json.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.messaging.SmartDelayScheduled
import app.json4.NamedJsonAdapter

object SmartDelaySchedAdapter : NamedJsonAdapter<SmartDelayScheduled> {
    override val name: String get() = "smart_delay_sched"

    override fun writeBody(wr: JsonWriter, value: SmartDelayScheduled) {
        wr.beginObject()
        wr.name("fl").value(value.flow)
        wr.name("ts").value(value.tsMs)
        wr.endObject()
    }

    override fun readBody(rd: JsonReader): SmartDelayScheduled {
        var flowName: String? = null
        var ts: Long = 0

        rd.beginObject()
        while (rd.hasNext()) {
            when (rd.nextName()) {
                "fl" -> flowName = rd.nextString()
                "ts" -> ts = rd.nextLong()
            }
        }
        rd.endObject()

        // A missing "fl" throws IllegalArgumentException, while a missing "ts" leaves the
        // timestamp at its default of 0. A repeated key keeps its last value.
        return SmartDelayScheduled(requireNotNull(flowName), ts)
    }
}
