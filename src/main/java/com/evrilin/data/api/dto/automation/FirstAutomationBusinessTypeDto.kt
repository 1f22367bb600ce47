/*
 * Describes one business type with an optional flow name and message templates.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flowName and messages may be null or absent without failing parsing.
 */
@JsonClass(generateAdapter = true)
data class FirstAutomationBusinessTypeDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "flow_name")
    val flowName: String?,
    @Json(name = "messages")
    val messages: List<FirstAutomationMessageTemplateDto>?
)
