/*
 * Pairs a subscriber id with a numeric tag id in JSON.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class UserTagToSendDto(

    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "tag_id") val tagId: Long,
)
