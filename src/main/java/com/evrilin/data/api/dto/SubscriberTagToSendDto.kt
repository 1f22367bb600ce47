/*
 * Pairs a subscriber id with a tag id, sent under snake_case keys.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SubscriberTagToSendDto(
    @Json(name = "subscriber_id")
    val subscriberId: String,
    @Json(name = "tag_id")
    val tagId: Long,
)
