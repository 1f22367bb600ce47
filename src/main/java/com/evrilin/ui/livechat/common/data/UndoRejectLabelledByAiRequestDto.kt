/*
 * Request body identifying a user, label and message under snake_case JSON keys.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

data class UndoRejectLabelledByAiRequestDto(
    @Json(name = "user_id") val userId: String,
    @Json(name = "label_id") val labelId: Long,
    @Json(name = "message_id") val messageId: Long
)
