/*
 * Contract through which the live chat main menu reports its single action.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.main

interface LiveChatHostMainMenuCallbacks {

    fun onCloseAllConversationsClicked()
}
