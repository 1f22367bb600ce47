/*
 * Converts a flow of boolean system-message activation flags into a flow of
 * SystemMessagesVisibility values, with MessageListViewModelSpecialInlinedMap3Collector doing the
 * conversion for each value.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap3(
    private val flow: Flow<@ParameterName(name = "activateSystemMessages") Boolean>
) : Flow<@ParameterName(name = "systemMessagesVisibility") SystemMessagesVisibility> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "systemMessagesVisibility") SystemMessagesVisibility>) {
        // The upstream flow is collected fresh on every call.
        flow.collect(MessageListViewModelSpecialInlinedMap3Collector(collector))
    }
}
