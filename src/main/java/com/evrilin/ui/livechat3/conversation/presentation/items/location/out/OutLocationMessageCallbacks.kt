/*
 * Joins the outgoing-message callbacks and the location-message callbacks into one interface for
 * outgoing location items.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`.LocationMessageCallbacks

/**
 * It declares nothing itself, so implementers must supply every member of both parents.
 */
interface OutLocationMessageCallbacks : OutMessageCallbacks, LocationMessageCallbacks
