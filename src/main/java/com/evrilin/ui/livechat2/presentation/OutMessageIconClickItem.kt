/*
 * Passes the whole item view state of a clicked outgoing message icon to the view model.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs

import kotlin.Unit

internal class OutMessageIconClickItem2(private val viewModel: MessageListViewModel2) : (ItemVs) -> Unit {
    override fun invoke(itemVs: ItemVs) {
        viewModel.onOutMessageIconClick(itemVs)
    }
}
