/*
 * Lists business types, read from the JSON key businesses.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list is non-null, so a missing businesses key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class FirstAutomationBusinessTypesDto(
    @Json(name = "businesses")
    val businessTypes: List<FirstAutomationBusinessTypeDto>
)
