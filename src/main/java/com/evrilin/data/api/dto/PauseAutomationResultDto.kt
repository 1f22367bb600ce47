/*
 * Holds the time that automation stays paused until, in seconds, which defaults to zero.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class PauseAutomationResultDto(
    @Json(name = "ts_automation_paused_until")
    val automationPausedUntilSec: Long = 0
)
