/*
 * Wraps a single flow object returned under the flow key.
 */
package com.evrilin.data.api.dto.automation

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json

data class CreateFlowByCampaignDto(
    @Json(name = "flow")
    val flow: FlowDto
)
