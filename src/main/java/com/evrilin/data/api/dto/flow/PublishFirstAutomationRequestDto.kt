/*
 * Request body that publishes a first automation from a business type and message templates, with
 * an optional flow_ns.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.data.api.dto.automation.FirstAutomationMessageTemplateDto
import com.squareup.moshi.Json

data class PublishFirstAutomationRequestDto(
    @Json(name = "business_type_id") val businessTypeId: String,
    @Json(name = "messages") val messages: List<FirstAutomationMessageTemplateDto>,
    @Json(name = "flow_ns") val flowNs: String?,
)
