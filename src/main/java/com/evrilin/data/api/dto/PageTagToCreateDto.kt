package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Body of the create-tag request. */
data class PageTagToCreateDto(
    @Json(name = "name") val name: String,
)
