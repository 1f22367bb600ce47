/*
 * Keeps only the messages the limiters contain, preserving order; an empty message list yields an
 * empty result.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.contain

private class MessageListViewModelLimiterFilter {

    operator fun invoke(messages: List<Message>, limiters: Limiters) =
        messages.filter { limiters.contain(it) }

}
