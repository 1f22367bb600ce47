/*
 * Forwards an id from a one-argument callback to the view model's cancel-load handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class CancelLoadClick2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onCancelLoadClick(id)
    }
}
