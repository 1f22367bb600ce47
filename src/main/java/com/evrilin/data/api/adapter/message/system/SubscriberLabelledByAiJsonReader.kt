/*
 * Maps a JSON object describing an AI-applied label into SubscriberLabelledByAi. It reads
 * label_id, label_name and feedback_status, skips other keys, and translates the status string
 * into an AiFeedbackStatus or null.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readNumber
import jsonreading.readString
import jsonreader.EventJsonReader
import aifeedback.AiFeedbackStatus
import com.squareup.moshi.JsonReader
import systemevent.SubscriberLabelledByAi

object SubscriberLabelledByAiJsonReader : EventJsonReader<SubscriberLabelledByAi> {

    override fun JsonReader.doRead(): SubscriberLabelledByAi {
        // Held as Number and converted with toLong at construction, so a fractional value such as
        // 12.9 becomes 12.
        var labelId: Number? = null
        var labelName: String? = null
        var feedbackStatus: String? = null

        beginObject()
        while (hasNext()) {
            // This loop drains all entries, so the outer hasNext check runs its body at most once.
            while (hasNext()) {
                when (nextName()) {
                    "label_id" -> labelId = readNumber(this)
                    "label_name" -> labelName = readString(this)
                    "feedback_status" -> feedbackStatus = readString(this)
                    else -> skipValue()
                }
            }
        }
        endObject()

        return SubscriberLabelledByAi(
            labelId = requireNotNull(labelId).toLong(),
            labelName = requireNotNull(labelName),
            // Any unrecognized status is treated as UNKNOWN
            feedbackStatus = when (feedbackStatus) {
                // An absent status stays null, unlike an unrecognized one. Matching is
                // case-sensitive, so "Good" maps to UNKNOWN, not GOOD.
                null -> null
                "good" -> AiFeedbackStatus.GOOD
                "bad" -> AiFeedbackStatus.BAD
                "bad_reverted" -> AiFeedbackStatus.BAD_REVERTED
                "unknown" -> AiFeedbackStatus.UNKNOWN
                else -> AiFeedbackStatus.UNKNOWN
            }
        )
    }
}
