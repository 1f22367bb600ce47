/*
 * Groups nullable handlers for an action button's press, click, long-press, release and cancel
 * events and for icon clicks; each defaults to null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconButtonVs

class ChatBoxActionButtonCallbacks(
    val onButtonClick: ((IconButtonVs) -> Unit)? = null,
    val onActionButtonDown: (() -> Unit)? = null,
    val onActionButtonClick: (() -> Unit)? = null,
    val onActionButtonLongClick: (() -> Boolean)? = null,
    val onActionButtonLongClickUp: (() -> Unit)? = null,
    val onActionButtonCancelClick: (() -> Unit)? = null,
)
