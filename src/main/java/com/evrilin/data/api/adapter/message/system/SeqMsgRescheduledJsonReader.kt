/*
 * Builds a SeqMsgRescheduled event from one JSON object. Only sequence_name and ts_scheduled are
 * read, and every other key is skipped.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readString
import jsonreader.EventJsonReader
import com.squareup.moshi.JsonReader
import systemevent.SeqMsgRescheduled

object SeqMsgRescheduledJsonReader : EventJsonReader<SeqMsgRescheduled> {
    override fun JsonReader.doRead(): SeqMsgRescheduled {
        var sequenceName: String? = null
        // Stays 0 when ts_scheduled is absent, so the event then carries 0. A later duplicate key
        // overwrites an earlier one.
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

        // requireNotNull throws IllegalArgumentException if sequence_name never appeared. The
        // timestamp is multiplied by 1000, so 42 becomes 42000.
        return SeqMsgRescheduled(
            sequenceName = requireNotNull(sequenceName),
            tsScheduled = tsScheduled * 1000
        )
    }
}
