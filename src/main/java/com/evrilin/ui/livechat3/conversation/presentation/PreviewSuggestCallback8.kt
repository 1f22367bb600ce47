/*
 * Suggest callback that discards each SuggestCallbackResult it gets; private to this file.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult

private object PreviewSuggestCallback8 : (SuggestCallbackResult) -> Unit {
    override fun invoke(it: SuggestCallbackResult) {}
}
