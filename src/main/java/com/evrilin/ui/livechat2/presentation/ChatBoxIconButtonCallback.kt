/*
 * Function object that passes the clicked IconButtonVs, unchanged, to the view model's
 * onChatBoxIconButtonClick and returns nothing.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.component.icon.IconButtonVs

class ChatBoxIconButtonCallback(private val viewModel: MessageListViewModel2) : Function1<IconButtonVs, Unit> {

    override fun invoke(p1: IconButtonVs) {
        viewModel.onChatBoxIconButtonClick(p1)
    }

}
