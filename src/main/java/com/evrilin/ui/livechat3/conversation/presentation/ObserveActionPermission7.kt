/*
 * Adapts the view model's onRecordAudioPermissionDenied into a no-argument function value.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission7(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onRecordAudioPermissionDenied
