/*
 * Light flow reference made of a namespace under the key ns and a name, both non-null.
 */
package com.evrilin.data.api.dto.keyword

import com.squareup.moshi.Json

data class FlowInfoDto(
    @Json(name = "ns")
    val namespace: String,
    @Json(name = "name")
    val name: String
)
