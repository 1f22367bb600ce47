/*
 * No-argument callback that passes a granted record-audio permission on to
 * onRecordAudioPermissionGranted.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionGranted6(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionGranted()
}
