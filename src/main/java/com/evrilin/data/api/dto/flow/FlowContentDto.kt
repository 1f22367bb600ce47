/*
 * Moshi model of one flow content entry, whose data key nests a FlowDataDto holding its oid and
 * optional messages.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class FlowContentDto(
    @Json(name = "type") val type: String,
    @Json(name = "content_id") val contentId: String,
    @Json(name = "caption") val caption: String,
    @Json(name = "namespace") val namespace: String,
    @Json(name = "data") val data: FlowDataDto,
)
