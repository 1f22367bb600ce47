/*
 * Wraps a MessageListViewModel2 as a no-argument callback that calls onScheduledMessagesViewClick
 * on each invocation.
 */
package com.evrilin.ui.livechat2.presentation

internal class ScheduledMessagesViewClickRef(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onScheduledMessagesViewClick()
}
