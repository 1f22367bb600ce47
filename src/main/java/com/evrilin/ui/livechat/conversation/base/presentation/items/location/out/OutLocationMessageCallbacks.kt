/*
 * Combines the outgoing-message callbacks with the location-message callbacks into one interface
 * for the outgoing location item.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`.LocationMessageCallbacks

interface OutLocationMessageCallbacks : OutMessageCallbacks, LocationMessageCallbacks
