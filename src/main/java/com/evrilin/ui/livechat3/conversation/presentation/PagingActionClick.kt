/*
 * Click handler that passes a paging action item's direction to the list callbacks; the item is
 * cast to PagingActionVs2 on each click.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.design.compose.v2.ItemVs2

class PagingActionClick(
    private val callbacks: MessageListCallbacks,
    private val item: ItemVs2,
) : () -> Unit {
    override fun invoke() {
        callbacks.onPagingActionClick((item as PagingActionVs2).direction)
    }
}
