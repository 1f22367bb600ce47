/*
 * Function object that hands its single string argument to the view model's
 * onCancelUploadFileClick.
 */
package com.evrilin.ui.livechat2.presentation

class CancelUploadFileClickCallback(private val viewModel: MessageListViewModel2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        viewModel.onCancelUploadFileClick(p1)
    }

}
