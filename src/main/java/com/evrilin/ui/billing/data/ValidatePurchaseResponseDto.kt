/*
 * Moshi reads the is_valid flag of a purchase validation response into isValid.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePurchaseResponseDto(
    @Json(name = "is_valid")
    val isValid: Boolean
)
