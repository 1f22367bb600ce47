/*
 * Wraps the JSON "flows" array as a list of FlowShortDto summaries.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FlowsShortDto(
    @Json(name = "flows")
    val flows: List<FlowShortDto>,
)
