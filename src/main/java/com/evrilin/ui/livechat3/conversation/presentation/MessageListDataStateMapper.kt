/*
 * Builds the list's data state from the rendered items, reading the view model's current
 * laterLimiter on every call.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.Limiter
import com.evrilin.kotlin.ex.startWithNotNull

/**
 * Create data state for the current list of items
 */
internal class MessageListDataStateMapper(
    private val model: MessageListViewModel3,
    private val infoItemVs: ItemVs2?
) : (List<ItemVs2>) -> MessageListDataState {
    override fun invoke(vs: List<ItemVs2>): MessageListDataState {
        // Only when laterLimiter is Limiter.NULL is infoItemVs passed to startWithNotNull; in that
        // case canAppendLaterMessages below is false, otherwise it is true.
        val vs1 = if (model.limiters.value.laterLimiter == Limiter.NULL) vs.startWithNotNull(infoItemVs) else vs
        return MessageListDataState(
            messages = vs1.asImmutable(),
            canAppendLaterMessages = model.limiters.value.laterLimiter != Limiter.NULL
        )
    }
}
