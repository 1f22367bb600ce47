/*
 * Moshi-generated model where the "fields" list is required and non-null, while "folders" may be
 * null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsCufsDto(
    @Json(name = "fields") val cufs: List<CufDto>,
    @Json(name = "folders") val cufFolders: List<CufFolderDto>?,
)
