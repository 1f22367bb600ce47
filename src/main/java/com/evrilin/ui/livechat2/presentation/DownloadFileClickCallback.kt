/*
 * Function object that passes both string arguments, in order, to the view model's
 * onDownloadFileClick.
 */
package com.evrilin.ui.livechat2.presentation

class DownloadFileClickCallback(private val viewModel: MessageListViewModel2) : Function2<String, String, Unit> {

    override fun invoke(p1: String, p2: String) {
        viewModel.onDownloadFileClick(p1, p2)
    }

}
