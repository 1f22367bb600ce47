/*
 * Moshi response holding one async string, read by a generated adapter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulkActionResultDto(

        @Json(name = "async")
        val async: String
)
