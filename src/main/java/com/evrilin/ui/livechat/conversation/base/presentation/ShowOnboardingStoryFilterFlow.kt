/*
 * Wraps an onboarding story flow so each collection passes values through
 * ShowOnboardingStoryFilterCollector, leaving only unread stories; upstream is collected once per
 * collect call.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowOnboardingStoryFilterFlow(private val upstream: Flow<OnboardingStoryBo>) : Flow<OnboardingStoryBo> {
    override suspend fun collect(collector: FlowCollector<OnboardingStoryBo>) {
        upstream.collect(ShowOnboardingStoryFilterCollector(collector))
    }
}
