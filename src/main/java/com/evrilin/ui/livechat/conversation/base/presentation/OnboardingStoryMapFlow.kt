/*
 * Exposes optional onboarding stories as a cold Flow<Boolean>; each collect subscribes to upstream
 * anew and converts values through OnboardingStoryMapCollector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStoryMapFlow(
    private val upstream: Flow<OnboardingStoryBo?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OnboardingStoryMapCollector(collector))
    }
}
