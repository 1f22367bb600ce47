/*
 * Forwards the SuggestCallbackResult of a suggestion click, unchanged, to the view model given at
 * construction.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult

private class SuggestClickFunction(
    private val viewModel: MessageListViewModel3,
) : (SuggestCallbackResult) -> Unit {

    override fun invoke(result: SuggestCallbackResult) {
        viewModel.onSuggestClick(result)
    }
}
