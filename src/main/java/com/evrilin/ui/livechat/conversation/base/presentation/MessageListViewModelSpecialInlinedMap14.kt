/*
 * Derives a flow of the conversation user's phone country code from a flow of conversations, with
 * MessageListViewModelSpecialInlinedMap14Collector doing the mapping for each item.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap14(
    private val flow: Flow<@ParameterName(name = "conversation") Conversation>
) : Flow<@ParameterName(name = "phoneCountryCode") String?> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "phoneCountryCode") String?>) {
        // The upstream flow is collected anew on each call.
        flow.collect(MessageListViewModelSpecialInlinedMap14Collector(collector))
    }
}
