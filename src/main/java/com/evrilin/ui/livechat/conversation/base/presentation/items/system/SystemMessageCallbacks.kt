/*
 * Merges OutMessageCallbacks, TextCallbacks and AiLabelFeedbackCallbacks so one handler object
 * implements the callbacks of all three.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.system

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.TextCallbacks

interface SystemMessageCallbacks : OutMessageCallbacks, TextCallbacks, AiLabelFeedbackCallbacks
