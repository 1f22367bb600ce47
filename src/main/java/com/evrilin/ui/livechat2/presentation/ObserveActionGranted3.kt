/*
 * Callback that reports a granted record-audio permission to the view model's
 * onRecordAudioPermissionGranted.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionGranted3(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionGranted()
}
