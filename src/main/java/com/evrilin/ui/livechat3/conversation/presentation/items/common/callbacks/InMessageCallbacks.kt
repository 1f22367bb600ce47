/*
 * Groups the reply-click and share callbacks for incoming messages, adding no members of its own.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks

import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageCallbacks

interface InMessageCallbacks : MessageCallbacks, ShareMessageCallbacks
