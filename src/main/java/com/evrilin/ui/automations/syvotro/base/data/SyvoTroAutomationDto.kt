package com.evrilin.ui.automations.syvotro.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; a missing or null status fails parsing.
 */
@JsonClass(generateAdapter = true)
data class SyvoTroAutomationDto(
    @Json(name = "status")
    val status: SyvoTroStatusDto
)
