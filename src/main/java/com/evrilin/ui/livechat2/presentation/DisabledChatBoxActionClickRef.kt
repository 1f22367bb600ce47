/*
 * Adapts a MessageListViewModel2 into a one-argument callback that passes each clicked
 * ChatBoxAction to onDisabledChatBoxActionClick.
 */
package com.evrilin.ui.livechat2.presentation

internal class DisabledChatBoxActionClickRef(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function1<ChatBoxAction, kotlin.Unit> {
  public override operator fun invoke(p0: ChatBoxAction): Unit =
      receiver.onDisabledChatBoxActionClick(p0)
}
