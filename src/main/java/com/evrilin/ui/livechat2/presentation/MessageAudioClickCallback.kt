/*
 * Function object that forwards an AudioPlaybackPayloadAction, unchanged, to the view model's
 * onMessageAudioClick; the view model call decides how playback responds to the action.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction

class MessageAudioClickCallback(private val viewModel: MessageListViewModel2) : Function1<AudioPlaybackPayloadAction, Unit> {

    override fun invoke(p1: AudioPlaybackPayloadAction) {
        viewModel.onMessageAudioClick(p1)
    }

}
