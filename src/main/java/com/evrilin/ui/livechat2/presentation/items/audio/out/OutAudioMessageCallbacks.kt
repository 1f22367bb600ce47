/*
 * Holds two click handlers passed to the audio message composable; each defaults to a no-op, so
 * callers may omit either.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction

data class OutAudioMessageCallbacks(
    val onActionButtonClicked: (AudioPlaybackPayloadAction) -> Unit = {},
    val onIconRightClicked: (viewState: ItemVs) -> Unit = {},
)
