/*
 * No-argument callback that passes a record-audio permission denial on to
 * onRecordAudioPermissionDenied.
 */
package com.evrilin.ui.livechat2.presentation

internal class ObserveActionDenied7(
    private val receiver: MessageListViewModel2,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  public override operator fun invoke(): Unit = receiver.onRecordAudioPermissionDenied()
}
