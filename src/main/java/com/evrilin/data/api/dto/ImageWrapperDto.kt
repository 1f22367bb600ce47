/*
 * Wraps a single AttachmentDto.Image under the JSON key image.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ImageWrapperDto(
    @Json(name = "image") val image: AttachmentDto.Image
)
