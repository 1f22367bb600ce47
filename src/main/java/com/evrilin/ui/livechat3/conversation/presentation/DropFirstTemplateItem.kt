/*
 * Returns the list without its first item; an empty or one-item list gives an empty list.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.compose.v2.ItemVs2

private object DropFirstTemplateItem : (List<ItemVs2>) -> List<ItemVs2> {
    override fun invoke(it: List<ItemVs2>): List<ItemVs2> {
        val drop = it.drop(1)
        return drop
    }
}
