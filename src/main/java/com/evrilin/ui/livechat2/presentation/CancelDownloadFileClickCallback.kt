/*
 * Function object that passes both string arguments, in order, to the view model's
 * onCancelDownloadFileClick.
 */
package com.evrilin.ui.livechat2.presentation

class CancelDownloadFileClickCallback(private val viewModel: MessageListViewModel2) : Function2<String, String, Unit> {

    override fun invoke(p1: String, p2: String) {
        viewModel.onCancelDownloadFileClick(p1, p2)
    }

}
