/*
 * Models attachment JSON as a closed set of cases: an image with three URL sizes and its
 * dimensions, a file with its link and MIME type, and a field-less Unknown object. Moshi generates
 * adapters for the two data cases.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AttachmentDto {
    /**
     * Both caid and image_size are non-null and have no default, so the generated adapter rejects
     * an image payload that lacks either one.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "type") val type: String? = null,
        @Json(name = "caid") val caid: Long,
        @Json(name = "img_big") val bigUrl: String?,
        @Json(name = "img_small") val smallUrl: String?,
        @Json(name = "img_original") val originalUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "image_size") val size: ImageSizeDto,
        @Json(name = "sign") val sign: String? = null,
    ) : AttachmentDto()

    @JsonClass(generateAdapter = true)
    data class File(
        @Json(name = "type") val type: String? = null,
        @Json(name = "caid") val caid: Long,
        @Json(name = "title") val title: String? = null,
        @Json(name = "sign") val sign: String? = null,
        @Json(name = "file") val file: String? = null,
        @Json(name = "mime") val mime: String? = null,
    ) : AttachmentDto()

    object Unknown : AttachmentDto()
}
