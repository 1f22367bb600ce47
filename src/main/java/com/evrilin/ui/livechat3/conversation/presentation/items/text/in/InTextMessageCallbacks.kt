/*
 * Declares no members of its own; it merges InMessageCallbacks, TextCallbacks and
 * TextMenuCallbacks so one object serves all three.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu.TextMenuCallbacks

interface InTextMessageCallbacks : InMessageCallbacks, TextCallbacks, TextMenuCallbacks
