/*
 * Filter scenarios known to the client; only "livechat" maps to a constant.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FilterScenarioDto {
    @Json(name = "livechat") LiveChat,
}
