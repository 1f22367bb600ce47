/*
 * Adapts the view model's onRecordAudioPermissionPermanentlyDenied into a no-argument function
 * value.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission8(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionPermanentlyDenied
