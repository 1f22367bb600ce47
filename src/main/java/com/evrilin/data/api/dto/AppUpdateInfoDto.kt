package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Update prompt for a version: type is read by AppUpdateInfo.Type.of (soft or hard). */
data class AppUpdateInfoDto(
    @Json(name = "type") val type: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
)
