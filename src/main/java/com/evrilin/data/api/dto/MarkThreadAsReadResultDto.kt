/*
 * Maps the JSON is_marked boolean onto the isMarked property.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class MarkThreadAsReadResultDto(
    @Json(name = "is_marked") val isMarked: Boolean
)
