/*
 * Adapts a MessageListViewModel2 into a one-argument callback that passes each
 * SuggestCallbackResult to onSnippetSuggestSelected.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult

internal class SnippetSuggestSelectedRef(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function1<SuggestCallbackResult, kotlin.Unit> {
  public override operator fun invoke(p0: SuggestCallbackResult): Unit =
      receiver.onSnippetSuggestSelected(p0)
}
