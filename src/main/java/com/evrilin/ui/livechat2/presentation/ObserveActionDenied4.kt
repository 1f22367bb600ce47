/*
 * Callback that reports a denied record-audio permission to the view model's
 * onRecordAudioPermissionDenied.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionDenied4(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionDenied()
}
