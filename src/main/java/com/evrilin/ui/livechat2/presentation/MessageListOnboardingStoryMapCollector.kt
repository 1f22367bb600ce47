/*
 * Emits one Boolean per story: true for an unread story, false for null or a read one, so no value
 * is dropped.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListOnboardingStoryMapCollector(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<OnboardingStoryBo?> {

    override suspend fun emit(value: OnboardingStoryBo?) {
        upstream.emit(value != null && !value.isRead)
    }
}
