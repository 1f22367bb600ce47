/*
 * Merges the incoming-message callbacks with video playback so that one handler object serves an
 * incoming video item.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.VideoCallbacks

interface InVideoMessageCallbacks : InMessageCallbacks, VideoCallbacks
