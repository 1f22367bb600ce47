/*
 * Maps automation metrics JSON with Moshi-generated adapters. The runs field is required, while
 * clicks and emails may be absent or null.
 */
package com.evrilin.ui.automations.results.metrics.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationMetricsDto(
    @Json(name = "runs") val runs: Metric,
    @Json(name = "clicks") val clicks: Metric?,
    @Json(name = "emails") val emails: Metric?
) {
    /**
     * A missing total or unique makes the generated adapter fail, while diff and avatars may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Metric(
        @Json(name = "total") val total: Long,
        @Json(name = "diff") val diff: Long?,
        @Json(name = "unique") val unique: Long,
        @Json(name = "avatars") val avatars: List<String>?
    )
}
