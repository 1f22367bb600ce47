/*
 * Holds server configuration: SMS settings and the free keyword limit.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ConfigDto(
    @Json(name = "sms") val smsDto: SmsConfigDto,
    @Json(name = "keywords_free_limit") val keywordsFreeLimit: Int
)
