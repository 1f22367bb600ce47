/*
 * Describes a chat box action icon as a resource image plus an optional background, null by
 * default.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.value.ImageValue

data class ChatBoxActionIconVs(
    val icon: ImageValue.Resource,
    val background: IconColorBackground? = null,
)
