/*
 * Wraps an AttachmentDto read from the JSON key data.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.data.api.dto.AttachmentDto
import com.squareup.moshi.Json

data class FlowMessageContentAttachmentDto(
    @Json(name = "data") val data: AttachmentDto,
)
