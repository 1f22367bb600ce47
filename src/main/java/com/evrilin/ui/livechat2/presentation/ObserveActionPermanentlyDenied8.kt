/*
 * No-argument callback that passes a permanent record-audio permission denial on to
 * onRecordAudioPermissionPermanentlyDenied.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionPermanentlyDenied8(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionPermanentlyDenied()
}
