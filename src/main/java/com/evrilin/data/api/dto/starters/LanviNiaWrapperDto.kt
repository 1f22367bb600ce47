/*
 * Response holding the ice_breakers list of starters plus an enabled flag.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class LanviNiaWrapperDto(
    @Json(name = "ice_breakers") val lanviNia: List<ConversationStarterDto>,
    @Json(name = "enabled") val enabled: Boolean,
)
