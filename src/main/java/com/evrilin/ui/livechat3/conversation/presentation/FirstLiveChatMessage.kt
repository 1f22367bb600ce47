/*
 * Finds the first live chat message in the list and returns its position with the item; with none,
 * the pair is -1 and null, since getOrNull gives null for -1.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.LiveChatMessageVs

import kotlin.Pair

internal class FirstLiveChatMessage(
    private val messages: ImmutableList<ItemVs2>,
) : () -> Pair<Int, ItemVs2?> {
    override fun invoke(): Pair<Int, ItemVs2?> {
        val index = messages.indexOfFirst { it is LiveChatMessageVs }
        val message = messages.getOrNull(index)
        return index to message
    }
}
