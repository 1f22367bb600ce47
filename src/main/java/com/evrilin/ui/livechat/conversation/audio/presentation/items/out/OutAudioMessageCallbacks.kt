/*
 * Declares one interface that joins the outgoing-message callbacks with the audio callbacks, so
 * one handler object can serve outgoing audio items.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.out

import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks.OutMessageCallbacks

interface OutAudioMessageCallbacks : OutMessageCallbacks, AudioCallbacks
