/*
 * Passes a clicked system message's SystemItemVs to the view model through a plain callback.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.items.system.SystemItemVs

import kotlin.Unit

internal class SystemMessageClick2(private val viewModel: MessageListViewModel2) : (SystemItemVs) -> Unit {
    override fun invoke(item: SystemItemVs) {
        viewModel.onSystemMessageClick(item)
    }
}
