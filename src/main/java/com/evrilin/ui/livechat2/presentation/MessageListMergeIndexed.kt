/*
 * Joins two message lists, putting the indexed list's messages before the given ones and dropping
 * the index.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Message
import kotlin.collections.IndexedValue

internal class MessageListMergeIndexed {

    suspend operator fun invoke(
        messages: List<Message>,
        indexed: IndexedValue<List<Message>>,
    ): List<Message> {
        return indexed.value + messages
    }
}
