/*
 * Appends new messages after the list held in an IndexedValue, dropping the index and keeping
 * existing messages first.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Message
import kotlin.collections.IndexedValue

private class MessageListViewModelAppendIndexed {

    operator fun invoke(newMessages: List<Message>, indexedValue: IndexedValue<List<Message>>) =
        indexedValue.value + newMessages

}
