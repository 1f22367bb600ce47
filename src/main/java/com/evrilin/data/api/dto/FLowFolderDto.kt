/*
 * Moshi-mapped folder record with a path, a title, and created and modified values read as Long.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FLowFolderDto(
    @Json(name = "path") val path: String,
    @Json(name = "title") val title: String,
    @Json(name = "created") val created: Long,
    @Json(name = "modified") val modified: Long,
)
