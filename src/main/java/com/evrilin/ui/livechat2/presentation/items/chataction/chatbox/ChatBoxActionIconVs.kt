/*
 * Pairs a chat box action icon image with an optional coloured background.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.value.ImageValue

data class ChatBoxActionIconVs(
    val icon: ImageValue.Resource,
    val background: IconColorBackground? = null,
)
