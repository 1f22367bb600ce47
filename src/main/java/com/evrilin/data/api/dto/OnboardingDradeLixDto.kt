/*
 * Holds one onboarding item's id, read flag and anchor, with a Moshi adapter generated at build
 * time.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingDradeLixDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_read")
    val isRead: Boolean,
    @Json(name = "anchor")
    val anchor: String
) {
}
