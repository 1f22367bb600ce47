/*
 * Wraps external story callbacks. Clicks pass straight through, but long clicks run only the local
 * onLongClick and never reach the external handler.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType

class StoryInternalCallbacks(
    private val externalCallbacks: StoryCallbacks, private val onLongClick: () -> Unit
) : StoryCallbacks {

    override fun onStoryLongClick() {
        onLongClick()
        // super is the interface default, which does nothing.
        super.onStoryLongClick()
    }

    override fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType) {
        externalCallbacks.onStoryClick(url, source, messageType)
    }

}
