package com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageCallbacks

/**
 * Outgoing message items: reply and share clicks, and a click on the error mark of a message
 * that was not sent.
 */
interface OutMessageCallbacks : MessageCallbacks, ShareMessageCallbacks {
    fun onOutMessageErrorClick(messageId: String)
}
