/*
 * Gives each list position a content type: the runtime class of the message there.
 */
package com.evrilin.ui.livechat3.conversation.presentation

internal class MessageItemType(private val content: MessageListDataState) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return content.messages[index].javaClass
    }
}
