package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.contain

/** Keeps only the messages that are contained in the given [Limiters]. */
internal class MessageListFilterByLimiters {

    suspend operator fun invoke(restored: List<Message>, limiters: Limiters): List<Message> {
        // Order of restored is kept; empty input or no matches gives an empty list.
        return restored.filter { message -> limiters.contain(message) }
    }
}
