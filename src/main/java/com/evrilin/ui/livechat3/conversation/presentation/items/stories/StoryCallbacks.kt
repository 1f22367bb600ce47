/*
 * Story preview handlers: a click must be handled, while a long click does nothing by default.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType

interface StoryCallbacks {

    fun onStoryClick(url: String?, source: DalleDorSource, messageType: MessageType)
    fun onStoryLongClick() = Unit

}
