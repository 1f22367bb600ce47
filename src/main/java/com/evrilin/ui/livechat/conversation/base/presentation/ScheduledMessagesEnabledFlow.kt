/*
 * Maps each upstream page to whether its scheduled-messages ability is enabled and emits one
 * Boolean per page, including repeats of the same value.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduledMessagesEnabledFlow(
    private val upstream: Flow<Page>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { page ->
            collector.emit(page.abilities.scheduledMessages.isEnabled())
        }
    }
}
