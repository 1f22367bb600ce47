/*
 * Pairs an action icon image resource with an optional background, which defaults to null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.value.ImageValue

data class ChatBoxActionIconVs(
    val icon: ImageValue.Resource,
    val background: IconColorBackground? = null,
)
