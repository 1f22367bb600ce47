/*
 * Maps a listing response: "listFlow" entries become FlowWrapperDto items, "listFolder" entries
 * become folders, and the optional "limiter" value defaults to null.
 */
package com.evrilin.data.api.dto

import com.evrilin.data.api.dto.flow.FlowFolderDto
import com.squareup.moshi.Json

data class FlowsDto(
    @Json(name = "listFlow")
    val flows: List<FlowWrapperDto>,
    @Json(name = "listFolder")
    val folders: List<FlowFolderDto>,
    @Json(name = "limiter")
    val limiter: Long? = null,
)
