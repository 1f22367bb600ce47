/*
 * Moshi shape that pairs a flow namespace, read from the flow_ns key, with that flow's status.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyvoTroAutomationStatusDto(
    @Json(name = "flow_ns")
    val namespace: String,
    @Json(name = "status")
    val status: SyvoTroStatusDto
)
