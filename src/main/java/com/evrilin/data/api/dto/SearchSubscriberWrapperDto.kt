/*
 * Holds one search subscriber nested under the JSON key "subscriber".
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchSubscriberWrapperDto(
    @Json(name = "subscriber")
    val subscriber: SearchSubscriberDto,
)
