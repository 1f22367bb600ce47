/*
 * Function object that hands its single string argument to the view model's onPagingActionClick.
 */
package com.evrilin.ui.livechat2.presentation

class PagingActionClickCallback(private val viewModel: MessageListViewModel2) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        viewModel.onPagingActionClick(p1)
    }

}
