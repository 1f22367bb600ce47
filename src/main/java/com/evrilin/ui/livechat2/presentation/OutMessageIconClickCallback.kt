/*
 * Function object that passes the clicked ItemVs, unchanged, to the view model's
 * onOutMessageIconClick.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.base.ItemVs

class OutMessageIconClickCallback(private val viewModel: MessageListViewModel2) : Function1<ItemVs, Unit> {

    override fun invoke(p1: ItemVs) {
        viewModel.onOutMessageIconClick(p1)
    }

}
