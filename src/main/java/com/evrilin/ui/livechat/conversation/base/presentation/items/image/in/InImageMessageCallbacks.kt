/*
 * Joins the incoming-message callbacks and the image callbacks into one type, which the incoming
 * image item takes.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageCallbacks

interface InImageMessageCallbacks : InMessageCallbacks, ImageCallbacks
