/*
 * Merges three callback interfaces into a single type, so one implementing object covers all three
 * sets of callbacks at once.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.TextCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu.TextMessageMenuCallbacks

interface InTextMessageCallbacks : InMessageCallbacks, TextCallbacks, TextMessageMenuCallbacks
