/*
 * Wraps an onboarding story flow so each collection sees only unread stories, by routing the
 * source through MessageListOnboardingStoryFilterCollector around the caller's collector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListOnboardingStoryFilterFlow(
    private val upstream: Flow<OnboardingStoryBo>,
) : Flow<OnboardingStoryBo> {

    override suspend fun collect(collector: FlowCollector<OnboardingStoryBo>) {
        upstream.collect(MessageListOnboardingStoryFilterCollector(collector))
    }
}
