/*
 * Combines InMessageCallbacks and AudioCallbacks into one contract, so an implementer must handle
 * both sets of events.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks.InMessageCallbacks

interface InAudioMessageCallbacks : InMessageCallbacks, AudioCallbacks
