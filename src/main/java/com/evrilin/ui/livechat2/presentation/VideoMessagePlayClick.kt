/*
 * Forwards a video message's URL, which may be null, to the view model's play handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class VideoMessagePlayClick2(private val viewModel: MessageListViewModel2) : (String?) -> Unit {
    override fun invoke(videoUrl: String?) {
        viewModel.onVideoMessagePlayClick(videoUrl)
    }
}
