/*
 * Exposes the view model's onShouldShowRecordAudioPermissionRationale as a no-argument permission
 * callback.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ObserveActionPermission2(private val receiver: MessageListViewModel3) :
    Function0<Unit> by receiver::onShouldShowRecordAudioPermissionRationale
