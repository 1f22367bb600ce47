/*
 * Contract through which the status menu reports the status the user picked.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.status

interface LiveChatConversationsStatusMenuCallbacks {

    fun onConversationsStatusSelected(newStatus: LiveChatConversationsStatusVs)
}
