/*
 * Request body pairing a user, label and message with a boolean is_good verdict.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

data class SubmitAiFeedbackAnswerRequestDto(
    @Json(name = "user_id") val userId: String,
    @Json(name = "label_id") val labelId: Long,
    @Json(name = "message_id") val messageId: Long,
    @Json(name = "is_good") val isGood: Boolean
)
