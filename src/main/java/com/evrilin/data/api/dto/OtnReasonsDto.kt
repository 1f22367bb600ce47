/*
 * Wraps the otn_reasons JSON array as a list of OtnDto entries.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class OtnReasonsDto(
    @Json(name = "otn_reasons") val otnList: List<OtnDto>
)
