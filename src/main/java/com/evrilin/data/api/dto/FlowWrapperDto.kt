/*
 * Pairs a FlowDto with its path, run count and created and modified Long values from JSON. If the
 * "deleted" key is absent, deleted takes its default of 0, but an explicit JSON null leaves it
 * null.
 */
package com.evrilin.data.api.dto

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json

data class FlowWrapperDto(
    @Json(name = "path")
    val path: String,
    @Json(name = "run_count")
    val runCount: Int,
    @Json(name = "created")
    val created: Long,
    @Json(name = "modified")
    val modified: Long,
    @Json(name = "deleted")
    val deleted: Long? = 0,

    @Json(name = "flow")
    val flow: FlowDto,
)
