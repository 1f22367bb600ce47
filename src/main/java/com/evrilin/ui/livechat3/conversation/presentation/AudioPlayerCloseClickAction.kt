/*
 * Forwards an audio player close click to the view model's onAudioPlayerCloseClick.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class AudioPlayerCloseClickAction(
    private val viewModel: MessageListViewModel3,
) : () -> Unit {

    override fun invoke() {
        viewModel.onAudioPlayerCloseClick()
    }
}
