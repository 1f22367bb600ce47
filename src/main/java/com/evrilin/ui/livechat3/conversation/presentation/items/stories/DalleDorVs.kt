/*
 * State of a story preview: title, subtitle, optional meta, bot flag and url, plus the source and
 * message type that StoryCallbacks.onStoryClick takes.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType

data class DalleDorVs(
    val title: TextValue2,
    val subtitle: TextValue2,
    val meta: MessageMetaVs? = null,
    val isBot: Boolean = false,
    val url: String? = null,
    val source: DalleDorSource,
    val messageType: MessageType
)
