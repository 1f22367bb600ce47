/*
 * Wraps the customFields list and the nullable folders list, read through a Moshi-generated
 * adapter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CufsAllDto(
    @Json(name = "customFields") val cufs: List<CufDto>,
    @Json(name = "folders") val cufFolders: List<CufFolderDto>?
)
