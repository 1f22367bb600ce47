/*
 * Forwards the id of each received Page downstream; a null or non-Page value makes the cast throw
 * before anything is emitted.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap11Collector<T>(private val downstream: FlowCollector<Page.Id>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = (value as Page).id
        return downstream.emit(mapped)
    }
}
