/*
 * Maps a nullable onboarding story flow to a Boolean flow that is true only for a present unread
 * story, via MessageListOnboardingStoryMapCollector.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListOnboardingStoryFlow(
    private val upstream: Flow<OnboardingStoryBo?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MessageListOnboardingStoryMapCollector(collector))
    }
}
