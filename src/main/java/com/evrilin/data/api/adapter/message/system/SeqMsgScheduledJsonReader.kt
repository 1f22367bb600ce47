/*
 * Turns one JSON object into a SeqMsgScheduled event, keeping sequence_name and ts_scheduled and
 * skipping all other keys.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SeqMsgScheduled

object SeqMsgScheduledJsonReader : EventJsonReader<SeqMsgScheduled> {
    override fun JsonReader.doRead(): SeqMsgScheduled {
        var sequenceName: String? = null
        // Defaults to 0 when ts_scheduled is missing. The result's timestamp is then also 0, since
        // 0 * 1000 is 0.
        var tsScheduled = 0L

        beginObject()

        while (hasNext()) {
            when (nextName()) {
                "sequence_name" -> sequenceName = readString(this)
                "ts_scheduled" -> tsScheduled = nextLong()
                else -> skipValue()
            }
        }

        endObject()

        // Fails with IllegalArgumentException when sequence_name is missing. The raw ts_scheduled
        // is scaled by 1000, for example 7 becomes 7000.
        return SeqMsgScheduled(
            sequenceName = requireNotNull(sequenceName),
            tsScheduled = tsScheduled * 1000
        )
    }
}
