/*
 * Exposes onRecordAudioPermissionGranted on the view model as a no-argument function callback.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission3(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionGranted
