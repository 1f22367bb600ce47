/*
 * Copies an onboarding story DTO's id, read flag and anchor into OnboardingStoryBo.
 */
package com.evrilin.ui.stories.previews.domain.bo

import com.evrilin.data.api.dto.OnboardingDradeLixDto

fun OnboardingDradeLixDto.toBo() = OnboardingStoryBo(
    id = id,
    isRead = isRead,
    anchor = anchor,
)
