/*
 * Moshi reads the single numeric id field of a tag-creation response.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class CreateTagResultDto(
    @Json(name = "id") val id: Long
)
