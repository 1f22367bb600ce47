/*
 * Function object that forwards the chosen TextItemMenuOperation, unchanged, to the view model's
 * onTextMessageMenuItemClick; the view model call decides what the operation does.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenuOperation

class TextMessageMenuItemClickCallback(private val viewModel: MessageListViewModel2) :
    Function1<TextItemMenuOperation, Unit> {

    override fun invoke(p1: TextItemMenuOperation) {
        viewModel.onTextMessageMenuItemClick(p1)
    }

}
