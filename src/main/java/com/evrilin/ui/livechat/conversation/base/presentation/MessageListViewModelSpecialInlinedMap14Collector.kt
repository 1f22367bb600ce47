/*
 * Emits the user's phoneCountryCode for every conversation received.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap14Collector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Conversation> {
    /**
     * The downstream type is String?, so a null code is passed on as null rather than skipped.
     */
    override suspend fun emit(value: Conversation) {
        collector.emit(value.user.phoneCountryCode)
    }
}
