/*
 * Moshi reads one image's JSON record, including a nested image_size object, into ImageDto.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * Only the three URL fields and title are nullable.
 */
data class ImageDto(
    @Json(name = "caid") val caid: Long,
    @Json(name = "img_big") val bigUrl: String?,
    @Json(name = "img_small") val smallUrl: String?,
    @Json(name = "img_original") val originalUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "image_size") val size: ImageSize,
    @Json(name = "sign") val sign: String
)
