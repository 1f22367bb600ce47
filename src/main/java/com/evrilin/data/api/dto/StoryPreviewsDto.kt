/*
 * Decodes one response carrying regular entries under stories and onboarding entries under
 * onboarding_stories.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryPreviewsDto(
    @Json(name = "stories")
    val stories: List<DradeLixDto>,
    @Json(name = "onboarding_stories")
    val zalvoVan: List<OnboardingDradeLixDto>
)
