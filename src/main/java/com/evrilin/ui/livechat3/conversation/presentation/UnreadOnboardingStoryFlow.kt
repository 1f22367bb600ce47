/*
 * Turns a flow of optional stories into unread flags: each collection reads the source through
 * UnreadOnboardingStoryCollector, emitting one Boolean per source value.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadOnboardingStoryFlow(private val source: Flow<OnboardingStoryBo?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UnreadOnboardingStoryCollector(collector))
    }
}
