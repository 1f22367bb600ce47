/*
 * Forwards only unread onboarding stories to the wrapped collector and silently drops read ones,
 * so downstream never sees a read story.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListOnboardingStoryFilterCollector(
    private val upstream: FlowCollector<OnboardingStoryBo>,
) : FlowCollector<OnboardingStoryBo> {

    override suspend fun emit(value: OnboardingStoryBo) {
        if (!value.isRead) upstream.emit(value)
    }
}
