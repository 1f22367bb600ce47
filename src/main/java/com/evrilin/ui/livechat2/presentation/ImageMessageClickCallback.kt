/*
 * Function object that hands its single string argument to the view model's onImageMessageClick.
 */
package com.evrilin.ui.livechat2.presentation

class ImageMessageClickCallback(private val viewModel: MessageListViewModel2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        viewModel.onImageMessageClick(p1)
    }

}
