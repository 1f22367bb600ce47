/*
 * Merges OutMessageCallbacks and ImageCallbacks into a single type that adds no members of its
 * own.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageCallbacks

interface OutImageMessageCallbacks : OutMessageCallbacks, ImageCallbacks
