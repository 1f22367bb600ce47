/*
 * Wraps the response body's "list" key, which holds the page's automation starters.
 */
package com.evrilin.ui.automations.templates2.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutomationStartersDto(
    @Json(name = "list") val list: List<AutomationStarterDto>,
)
