/*
 * Emits the phone country code of each conversation's user; a null code is passed on as null,
 * while a non-Conversation value makes the cast throw.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap12Collector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = (value as Conversation).user.phoneCountryCode
        return downstream.emit(mapped)
    }
}
