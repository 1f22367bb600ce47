/*
 * Deserializes the admins JSON array into a list of ManagerDto.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ManagersDto(
    @Json(name = "admins") val admins: List<ManagerDto>
)
