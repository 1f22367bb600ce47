/*
 * Forwards each link string clicked in the disabled chat box to onDisabledChatBoxLinkClick on the
 * given view model.
 */
package com.evrilin.ui.livechat2.presentation

internal class DisabledChatBoxLinkClickRef(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
  public override operator fun invoke(p0: String): Unit = receiver.onDisabledChatBoxLinkClick(p0)
}
