/*
 * Pairs each incoming Conversation's id with its user's phone country code, which may be null, and
 * forwards the pair downstream in arrival order.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationPhoneCodeCollector(
    private val downstream: FlowCollector<Pair<Conversation.Id, String?>>,
) : FlowCollector<Conversation> {
    override suspend fun emit(value: Conversation) {
        downstream.emit(value.id to value.user.phoneCountryCode)
    }
}
