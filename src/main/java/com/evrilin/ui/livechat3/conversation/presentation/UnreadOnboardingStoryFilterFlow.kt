/*
 * When collected, this flow routes the source's values through
 * UnreadOnboardingStoryFilterCollector so collectors see only unread stories; each collect starts
 * a new collection of the source.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadOnboardingStoryFilterFlow(private val source: Flow<OnboardingStoryBo>) : Flow<OnboardingStoryBo> {
    override suspend fun collect(collector: FlowCollector<OnboardingStoryBo>) {
        source.collect(UnreadOnboardingStoryFilterCollector(collector))
    }
}
