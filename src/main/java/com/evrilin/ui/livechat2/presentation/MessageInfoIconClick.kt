/*
 * A no-argument callback that tells the view model the message info icon was clicked.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class MessageInfoIconClick2(private val viewModel: MessageListViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.onMessageInfoIconClick()
    }
}
