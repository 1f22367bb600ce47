/*
 * Forwards a temp id, an id and a URL, in that order, to the view model to start observing a file.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class StartObserveFile2(private val viewModel: MessageListViewModel2) : (String, String, String) -> Unit {
    override fun invoke(tempId: String, id: String, url: String) {
        viewModel.onStartObserveFile(tempId, id, url)
    }
}
