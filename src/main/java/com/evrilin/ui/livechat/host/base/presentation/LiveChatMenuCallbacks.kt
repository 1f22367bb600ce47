/*
 * Actions the live chat menu reports: the close-all-conversations item and dismissal.
 */
package com.evrilin.ui.livechat.host.base.presentation

interface LiveChatMenuCallbacks {

    fun onCloseAllConversationsClicked()

    fun onMenuClose()
}
