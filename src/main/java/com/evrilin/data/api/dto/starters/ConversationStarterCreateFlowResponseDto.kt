/*
 * Response body whose single flow field is parsed into a FlowDto.
 */
package com.evrilin.data.api.dto.starters

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json

data class ConversationStarterCreateFlowResponseDto(
    @Json(name = "flow") val flow: FlowDto
)
