/*
 * Decodes a JSON object whose "list" array holds automation starters.
 */
package com.evrilin.ui.automations.newautomation.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutomationStartersDto(
    @Json(name = "list") val list: List<AutomationStarterDto>
)
