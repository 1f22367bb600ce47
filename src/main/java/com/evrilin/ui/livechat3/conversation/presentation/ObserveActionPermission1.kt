/*
 * Exposes the view model's onRecordAudioPermissionGranted as a no-argument function for permission
 * callbacks.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission1(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionGranted
