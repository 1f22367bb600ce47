/*
 * Declares no members; joins OutMessageCallbacks with the same TextCallbacks and TextMenuCallbacks
 * that InTextMessageCallbacks uses, sharing text handling between both.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextMenuCallbacks

interface OutTextMessageCallbacks : OutMessageCallbacks, TextCallbacks, TextMenuCallbacks
