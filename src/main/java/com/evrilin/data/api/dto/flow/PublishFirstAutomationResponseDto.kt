/*
 * Response to publishing a first automation: the flow_ns that is always present and an optional
 * ref_url.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class PublishFirstAutomationResponseDto(
    @Json(name = "flow_ns") val flowNs: String,
    @Json(name = "ref_url") val refUrl: String?,
)
