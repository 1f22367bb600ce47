/*
 * Folder record with a Moshi adapter generated at build time; JSON ts_created maps to createdTs.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CufFolderDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "ts_created") val createdTs: Long,
)
