/*
 * Combines OutMessageCallbacks and AudioCallbacks into one contract, so an implementer must handle
 * both sets of events.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.out

import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.OutMessageCallbacks

interface OutAudioMessageCallbacks : OutMessageCallbacks, AudioCallbacks
