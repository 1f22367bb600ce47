/*
 * Forwards its string argument, named id here, to the same view model handler that
 * ImageMessageClick2 calls.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class ImageMessageClickSecond2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onImageMessageClick(id)
    }
}
