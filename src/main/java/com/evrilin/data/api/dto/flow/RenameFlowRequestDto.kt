/*
 * Request body carrying a flow's namespace under the JSON key ns, plus a name.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class RenameFlowRequestDto(
    @Json(name = "ns") val namespace: String,
    @Json(name = "name") val name: String
)
