/*
 * Combines the outgoing-message callbacks with the text callbacks into one contract for system
 * message items.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.system

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.text.TextCallbacks

interface SystemMessageCallbacks :
    OutMessageCallbacks,
    TextCallbacks
