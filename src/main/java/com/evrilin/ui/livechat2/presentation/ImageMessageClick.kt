/*
 * Forwards a clicked image message's URL to the view model's image click handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class ImageMessageClick2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        viewModel.onImageMessageClick(imageUrl)
    }
}
