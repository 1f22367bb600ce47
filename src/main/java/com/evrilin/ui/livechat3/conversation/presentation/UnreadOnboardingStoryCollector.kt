/*
 * Maps each optional story to a flag: true only for a present, unread story, and false for null.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadOnboardingStoryCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<OnboardingStoryBo?> {
    override suspend fun emit(value: OnboardingStoryBo?) {
        collector.emit(value != null && !value.isRead)
    }
}
