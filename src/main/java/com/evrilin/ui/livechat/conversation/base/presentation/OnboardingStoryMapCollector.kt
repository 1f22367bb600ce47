/*
 * Maps each optional onboarding story to a Boolean before passing it downstream: true only when a
 * story is present and unread.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStoryMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<OnboardingStoryBo?> {
    override suspend fun emit(value: OnboardingStoryBo?) {
        // A null story emits false rather than being skipped.
        collector.emit(value != null && !value.isRead)
    }
}
