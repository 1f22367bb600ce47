/*
 * Pairs a subscriber id with a sequence id, sent under snake_case keys.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SubscriberSequenceToSendDto(
    @Json(name = "subscriber_id")
    val subscriberId: String,
    @Json(name = "sequence_id")
    val sequenceId: Long,
)
