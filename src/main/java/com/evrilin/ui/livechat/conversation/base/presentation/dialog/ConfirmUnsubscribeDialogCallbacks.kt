/*
 * Callback the unsubscribe dialog invokes when the user accepts.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.dialog

interface ConfirmUnsubscribeDialogCallbacks {
    fun onUnsubscribeConfirmed()
}
