/*
 * Pairs a label id with a feedback type under the JSON keys label_id and feedback_type.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

data class AiLabelFeedbackRequestDto(
    @Json(name = "label_id") val labelId: Long,
    @Json(name = "feedback_type") val feedbackType: AiLabelFeedbackType,
)
