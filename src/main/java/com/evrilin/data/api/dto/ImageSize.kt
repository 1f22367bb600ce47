/*
 * Width, height and a Long size, read from ImageDto's image_size JSON object.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ImageSize(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "size") val size: Long
)
