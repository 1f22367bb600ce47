package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * The sequence arrives nested under a required "sequence" key.
 */
data class SequenceWrapperDto(
    @Json(name = "sequence")
    val sequence: SequenceSpecDto,
)
