package com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageCallbacks

/**
 * Incoming message items: reply and share clicks.
 */
interface InMessageCallbacks : MessageCallbacks, ShareMessageCallbacks
