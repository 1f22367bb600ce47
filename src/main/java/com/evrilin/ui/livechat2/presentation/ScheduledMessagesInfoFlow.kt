/*
 * Turns an untyped flow into scheduled-message info states; each source value must be a List,
 * because ScheduledMessagesInfoCollector casts it before mapping and a non-List fails there.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduledMessagesInfoFlow(private val source: Flow<Any>) :
    Flow<ScheduledMessagesInfoVs?> {

    override suspend fun collect(collector: FlowCollector<ScheduledMessagesInfoVs?>) {
        source.collect(ScheduledMessagesInfoCollector(collector))
    }
}
