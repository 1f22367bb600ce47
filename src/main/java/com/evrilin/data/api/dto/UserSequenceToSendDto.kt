/*
 * Pairs a subscriber id with a numeric sequence id in JSON.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class UserSequenceToSendDto(

    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "sequence_id") val sequenceId: Long,
)
