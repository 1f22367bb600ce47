/*
 * Wraps the home data under the response's JSON key "data".
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.Json

data class HomeDataResponseDto(
    @Json(name = "data") val data: HomeDataDto
)
