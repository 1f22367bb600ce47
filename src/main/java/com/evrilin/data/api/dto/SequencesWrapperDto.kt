/*
 * Wraps the JSON object holding a "sequences" list of sequence specs.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SequencesWrapperDto(
    @Json(name = "sequences") val sequences: List<SequenceSpecDto>,
)
