/*
 * Exposes a Conversation flow as a flow of id and phone-code pairs. Each collect call collects the
 * source once through a new ConversationPhoneCodeCollector, so pairs arrive one per conversation,
 * in source order.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationPhoneCodeFlow(
    private val source: Flow<Conversation>,
) : Flow<Pair<Conversation.Id, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Conversation.Id, String?>>) {
        source.collect(ConversationPhoneCodeCollector(collector))
    }
}
