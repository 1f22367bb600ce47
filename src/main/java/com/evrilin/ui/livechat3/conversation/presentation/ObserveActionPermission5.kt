/*
 * Exposes the view model's onRecordAudioPermissionPermanentlyDenied as a no-argument permission
 * callback.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission5(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionPermanentlyDenied
