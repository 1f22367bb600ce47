/*
 * Forwards only unread stories to the wrapped collector; read ones are dropped, so nothing is
 * emitted downstream for them.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

internal class UnreadOnboardingStoryFilterCollector(private val collector: FlowCollector<OnboardingStoryBo>) : FlowCollector<OnboardingStoryBo> {
    override suspend fun emit(value: OnboardingStoryBo) {
        if (!value.isRead) collector.emit(value)
    }
}
