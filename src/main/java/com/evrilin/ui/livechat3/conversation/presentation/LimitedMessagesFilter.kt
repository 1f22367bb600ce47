/*
 * Keeps only the messages that the given limiters contain, checking each one through the Limiters
 * contain extension and keeping their original order.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.contain

/**
 * Filters messages within the allowed limits
 */
internal object LimitedMessagesFilter {

    operator fun invoke(list: List<Message>, limiters: Limiters): List<Message> {
        return list.filter { limiters.contain(it) }
    }
}
