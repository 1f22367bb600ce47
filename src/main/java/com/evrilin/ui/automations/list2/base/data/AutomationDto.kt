/*
 * Moshi model, with a generated adapter, of one automation: where it lives, when it changed, its
 * usage counts, its flow and optional media attached to a post.
 */
package com.evrilin.ui.automations.list2.base.data

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomationDto(
    @Json(name = "path")
    val path: String,
    @Json(name = "modified")
    val lastUpdate: Long,
    @Json(name = "status")
    val status: String?,
    @Json(name = "stats")
    val stats: Statistics,
    @Json(name = "flow")
    val flow: FlowDto,
    @Json(name = "post_data")
    val postData: PostData?,
) {
    /**
     * Both counts are nullable, so a null runs or clicks value still parses.
     */
    data class Statistics(
        @Json(name = "runs")
        val runs: Long?,
        @Json(name = "clicks")
        val clicks: Long?,
    )

    /**
     * Both media fields may be null, and the whole object is optional through postData.
     */
    data class PostData(
        @Json(name = "media_url")
        val mediaUrl: String?,
        @Json(name = "media_type")
        val mediaType: String?
    )
}
