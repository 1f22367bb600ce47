/*
 * Converts a SmartDelayScheduled payload to and from a JSON object holding its flow under "fl" and
 * its tsMs under "ts". doWrite writes both fields, and doRead collects them in any key order
 * before building the payload.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload.SmartDelayScheduled
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object SmartDelayScheduledAdapter : Adapter<SmartDelayScheduled> {
    override val name: String = "smart_delay_sched"
    override fun JsonWriter.doWrite(value: SmartDelayScheduled) {
        writeObject {
            name(FLOW).value(value.flow)
            name(TS).value(value.tsMs)
        }
    }

    override fun JsonReader.doRead(): SmartDelayScheduled {
        var flow: String? = null
        // For example, {"fl":"x","ts":1500} yields SmartDelayScheduled("x", 1500); if "ts" is
        // missing the time stays 0. If "fl" is missing, requireNotNull throws
        // IllegalArgumentException.
        var tsMs = 0L

        beginObject()
        while (hasNext()) {
            when (nextName()) {
                FLOW -> flow = nextString()
                TS -> tsMs = nextLong()
            }
        }
        endObject()

        return SmartDelayScheduled(requireNotNull(flow), tsMs)
    }

    private const val FLOW = "fl"
    private const val TS = "ts"
}
