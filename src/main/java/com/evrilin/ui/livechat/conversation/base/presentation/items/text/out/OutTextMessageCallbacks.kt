/*
 * Joins OutMessageCallbacks with the same text and text-menu callback interfaces the In side uses,
 * so one object implements all three.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageMenuCallbacks

interface OutTextMessageCallbacks: OutMessageCallbacks, TextCallbacks, TextMessageMenuCallbacks
