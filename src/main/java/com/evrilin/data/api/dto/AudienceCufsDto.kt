/*
 * Pairs a required list of fields with a folder list; a missing "folders" key decodes as null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceCufsDto(
    @Json(name = "fields") val cufs: List<CufDto>,
    @Json(name = "folders") val cufFolders: List<CufFolderDto>?,
)
