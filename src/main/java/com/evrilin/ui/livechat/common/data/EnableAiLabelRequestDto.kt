package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

/**
 * Wraps one label id, serialized under the JSON key label_id.
 */
data class EnableAiLabelRequestDto(
    @Json(name = "label_id") val labelId: Long,
)
