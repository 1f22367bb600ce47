package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Message

/**
 * Puts the indexed value's messages in front of the given list
 */
internal object IndexedMessagesMerger {
    operator fun invoke(list: List<Message>, value: IndexedValue<List<Message>>): List<Message> {
        // The index is ignored; the value's messages come before the list.
        return value.value + list
    }
}
