/*
 * Forwards an id from an open-file click to the view model's handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class OpenFileClick2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onOpenFileClick(id)
    }
}
