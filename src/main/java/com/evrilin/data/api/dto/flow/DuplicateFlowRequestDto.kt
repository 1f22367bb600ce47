/*
 * Deprecated Moshi body with namespace under key ns and a nullable name.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

@Deprecated("")
data class DuplicateFlowRequestDto(
    @Json(name = "ns") val namespace: String,
    @Json(name = "name") val name: String?,
)
