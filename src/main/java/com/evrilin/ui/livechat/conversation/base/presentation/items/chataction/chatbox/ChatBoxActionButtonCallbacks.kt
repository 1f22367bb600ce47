/*
 * Groups the chat box's optional handlers, all null by default: one runs with the tapped icon
 * button as receiver, and five cover action-button press stages.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconButtonVs

class ChatBoxActionButtonCallbacks(
    val onButtonClick: (IconButtonVs.() -> Unit)? = null,
    val onActionButtonDown: (() -> Unit)? = null,
    val onActionButtonClick: (() -> Unit)? = null,
    val onActionButtonLongClick: (() -> Boolean)? = null,
    val onActionButtonLongClickUp: (() -> Unit)? = null,
    val onActionButtonCancelClick: (() -> Unit)? = null,
)
