/*
 * Generated Moshi model of one Facebook page connection; only username may be null, so a missing
 * non-null field fails parsing.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbPageConnectionDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "username") val username: String?,
    @Json(name = "ava") val avatarUrl: String,
    @Json(name = "connection") val connection: String
)
