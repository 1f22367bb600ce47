/*
 * An incoming location item takes both the incoming message and the location callbacks.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks

interface InLocationMessageCallbacks : InMessageCallbacks, LocationMessageCallbacks
