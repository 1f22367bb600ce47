/*
 * Wraps a MessageListViewModel2 as a no-argument function that returns canLoadNextPage() fresh on
 * each call.
 */
package com.evrilin.ui.livechat2.presentation

internal class CanLoadNextPageRef(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Boolean> {
  public override operator fun invoke(): kotlin.Boolean = receiver.canLoadNextPage()
}
