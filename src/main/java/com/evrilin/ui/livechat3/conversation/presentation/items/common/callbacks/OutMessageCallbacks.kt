/*
 * Has the same reply and share callbacks as the incoming set, plus one extra handler that takes a
 * message id.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks

import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageCallbacks

interface OutMessageCallbacks : MessageCallbacks, ShareMessageCallbacks {
    fun onOutMessageErrorClick(messageId: String)
}
