/*
 * Joins the incoming-message callbacks and the image callbacks into one type, so one object serves
 * both.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageCallbacks

interface InImageMessageCallbacks: InMessageCallbacks, ImageCallbacks
