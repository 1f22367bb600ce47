/*
 * Passes an outgoing message icon click to the view model, with its id and an untyped message that
 * may be null.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class OutMessageIconClickWithData2(private val viewModel: MessageListViewModel2) : (String, Any?) -> Unit {
    override fun invoke(messageId: String, message: Any?) {
        viewModel.onOutMessageIconClick(messageId, message)
    }
}
