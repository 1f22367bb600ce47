/*
 * Reads a SubscriberRemoveLabelledByAi event from a JSON object. The object must carry label, user
 * and feedback-message identifiers plus names. The optional feedback_status string becomes an
 * AiFeedbackStatus or stays null. Unlisted keys are skipped.
 */
package com.evrilin.data.api.adapter.message.system

import jsonreading.readNumber
import jsonreading.readString
import jsonreader.EventJsonReader
import aifeedback.AiFeedbackStatus
import com.squareup.moshi.JsonReader
import systemevent.SubscriberRemoveLabelledByAi

object SubscriberRemoveLabelledByAiJsonReader : EventJsonReader<SubscriberRemoveLabelledByAi> {

    override fun JsonReader.doRead(): SubscriberRemoveLabelledByAi {
        // The three numeric fields are kept as Number until construction, where toLong drops any
        // fraction. For example, 3.7 yields 3.
        var labelId: Number? = null
        var labelName: String? = null
        var userId: Number? = null
        var userName: String? = null
        var feedbackMessageId: Number? = null
        var feedbackStatus: String? = null

        beginObject()
        while (hasNext()) {
            // Consumes every entry, so the enclosing loop body runs at most once.
            while (hasNext()) {
                when (nextName()) {
                    "label_id" -> labelId = readNumber(this)
                    "label_name" -> labelName = readString(this)
                    "user_id" -> userId = readNumber(this)
                    "user_name" -> userName = readString(this)
                    "feedback_message_id" -> feedbackMessageId = readNumber(this)
                    "feedback_status" -> feedbackStatus = readString(this)
                    else -> skipValue()
                }
            }
        }
        endObject()

        // Five fields are mandatory: label_id, label_name, user_id, user_name and
        // feedback_message_id. Whichever is missing first makes requireNotNull throw
        // IllegalArgumentException, and no event is built.
        return SubscriberRemoveLabelledByAi(
            labelId = requireNotNull(labelId).toLong(),
            labelName = requireNotNull(labelName),
            userId = requireNotNull(userId).toLong(),
            userName = requireNotNull(userName),
            feedbackMessageId = requireNotNull(feedbackMessageId).toLong(),
            // Any unrecognized status is treated as UNKNOWN
            feedbackStatus = when (feedbackStatus) {
                // No feedback_status key gives null. "bad_reverted" gives BAD_REVERTED, and a
                // differently cased "BAD" falls through to UNKNOWN.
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
