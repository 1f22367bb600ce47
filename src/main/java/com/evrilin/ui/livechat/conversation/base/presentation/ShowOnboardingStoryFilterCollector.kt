/*
 * Forwards only unread onboarding stories to the downstream collector; read stories are dropped
 * silently, so downstream may receive nothing at all.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

class ShowOnboardingStoryFilterCollector(
    private val collector: FlowCollector<OnboardingStoryBo>,
) : FlowCollector<OnboardingStoryBo> {
    override suspend fun emit(value: OnboardingStoryBo) {
        if (!value.isRead) collector.emit(value)
    }
}
