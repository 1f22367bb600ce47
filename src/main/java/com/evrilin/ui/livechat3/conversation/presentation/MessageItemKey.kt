/*
 * Gives each list position a key: the id of the message at that index.
 */
package com.evrilin.ui.livechat3.conversation.presentation

class MessageItemKey(private val content: MessageListDataState) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return content.messages[index].id
    }
}
