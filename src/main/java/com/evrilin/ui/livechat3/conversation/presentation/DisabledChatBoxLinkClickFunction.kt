/*
 * Passes a link url clicked in the disabled chat box to the fragment's view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class DisabledChatBoxLinkClickFunction(
    private val fragment: MessageListFragment3,
) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.viewModel.onDisabledChatBoxLinkClick(url)
    }
}
