/*
 * Exposes the view model's onRecordAudioPermissionDenied as a no-argument permission callback
 * function.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission4(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionDenied
