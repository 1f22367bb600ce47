/*
 * Forwards a temp id and an id, in that order, to the view model to stop observing a file.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class StopObserveFile2(private val viewModel: MessageListViewModel2) : (String, String) -> Unit {
    override fun invoke(tempId: String, id: String) {
        viewModel.onStopObserveFile(tempId, id)
    }
}
