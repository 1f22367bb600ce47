/*
 * Moshi wrapper that reads the FlowDto found under the flow key of a response object.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class FlowDataResponseDto(@Json(name = "flow") val flow: FlowDto)
