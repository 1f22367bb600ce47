/*
 * Callback that reports a permanently denied record-audio permission to the view model's
 * onRecordAudioPermissionPermanentlyDenied.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionPermanentlyDenied5(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionPermanentlyDenied()
}
