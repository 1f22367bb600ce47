/*
 * Adapts a MessageListViewModel to a plain (NavigationAction) -> Unit function by forwarding each
 * action to its dispatchNavigation.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.common.navigation.action.NavigationAction

private class MessageListViewModelAiLabelFeedbackDelegate(
    private val viewModel: MessageListViewModel,
) : (NavigationAction) -> Unit {

    override operator fun invoke(navigationAction: NavigationAction) {
        viewModel.dispatchNavigation(navigationAction)
    }

}
