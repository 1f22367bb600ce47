/*
 * Decodes a SmartDelayScheduled event from a JSON object, reading flow_name and ts_scheduled and
 * skipping all other keys.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SmartDelayScheduled

object SmartDelayScheduledJsonReader : EventJsonReader<SmartDelayScheduled> {
    override fun JsonReader.doRead(): SmartDelayScheduled {
        var flowName: String? = null
        // Left at 0 if ts_scheduled is absent. Repeated keys keep the last value read.
        var tsScheduled = 0L

        beginObject()

        while (hasNext()) {
            when (nextName()) {
                "flow_name" -> flowName = readString(this)
                "ts_scheduled" -> tsScheduled = nextLong()
                else -> skipValue()
            }
        }

        endObject()

        // The timestamp is multiplied by 1000, so 5 becomes 5000. requireNotNull throws
        // IllegalArgumentException when flow_name was never seen.
        return SmartDelayScheduled(
            flowName = requireNotNull(flowName),
            scheduledTimestamp = tsScheduled * 1000
        )
    }
}
