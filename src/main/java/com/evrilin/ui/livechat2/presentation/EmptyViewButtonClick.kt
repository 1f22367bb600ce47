/*
 * Lets the empty view's main button report its EmptyVsReason to the view model through a plain
 * function type.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.common.presentation.emptyview.EmptyVsReason

import kotlin.Unit

internal class EmptyViewButtonClick2(private val viewModel: MessageListViewModel2) : (EmptyVsReason) -> Unit {
    override fun invoke(reason: EmptyVsReason) {
        viewModel.onEmptyViewButtonClick(reason)
    }
}
