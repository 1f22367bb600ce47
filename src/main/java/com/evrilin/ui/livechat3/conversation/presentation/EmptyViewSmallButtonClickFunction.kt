/*
 * Forwards an empty-view small button click with its EmptyVsReason2 to the view model given at
 * construction.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.component.emptyview.EmptyVsReason2

private class EmptyViewSmallButtonClickFunction(
    private val viewModel: MessageListViewModel3,
) : (EmptyVsReason2) -> Unit {

    override fun invoke(reason: EmptyVsReason2) {
        viewModel.onEmptyViewSmallButtonClick(reason)
    }
}
