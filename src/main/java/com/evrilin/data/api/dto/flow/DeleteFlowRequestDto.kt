/*
 * Deprecated Moshi body holding only a namespace, written under key ns.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

@Deprecated("")
data class DeleteFlowRequestDto(
    @Json(name = "ns") val namespace: String,
)
