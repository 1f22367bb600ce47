/*
 * Combines the incoming-message callbacks with the video play callback, so an incoming video item
 * needs only one callback object.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.video.VideoCallbacks

interface InVideoMessageCallbacks :
    InMessageCallbacks,
    VideoCallbacks
