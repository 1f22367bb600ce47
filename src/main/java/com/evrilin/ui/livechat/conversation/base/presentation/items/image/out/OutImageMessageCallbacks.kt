/*
 * Joins two callback interfaces into one type that a single listener object can implement.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageCallbacks

/**
 * Adds no members, so implementers must supply everything both parent interfaces declare.
 */
interface OutImageMessageCallbacks : OutMessageCallbacks, ImageCallbacks
