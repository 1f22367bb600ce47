/*
 * Declares one interface that joins the incoming-message callbacks with the audio callbacks, so
 * one handler object can serve incoming audio items.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`

import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.InMessageCallbacks

interface InAudioMessageCallbacks : InMessageCallbacks, AudioCallbacks
