/*
 * Joins the main and status menu callbacks with onMenuClose, so that one object can serve both
 * menus and the sheet's dismissal.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu

import com.evrilin.ui.livechat.host.base.presentation.menu.main.LiveChatHostMainMenuCallbacks
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusMenuCallbacks

interface LiveChatHostMenuCallbacks : LiveChatHostMainMenuCallbacks,
    LiveChatConversationsStatusMenuCallbacks {

    fun onMenuClose()
}
