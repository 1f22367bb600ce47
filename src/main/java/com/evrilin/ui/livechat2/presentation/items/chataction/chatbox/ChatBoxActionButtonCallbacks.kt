/*
 * Groups optional handlers for chat box button events; every one defaults to null, so callers pass
 * only those they need, and long-click returns a Boolean.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import com.evrilin.design.component.icon.IconButtonVs

class ChatBoxActionButtonCallbacks(
    val onButtonClick: ((IconButtonVs) -> Unit)? = null,
    val onActionButtonDown: (() -> Unit)? = null,
    val onActionButtonClick: (() -> Unit)? = null,
    val onActionButtonLongClick: (() -> Boolean)? = null,
    val onActionButtonLongClickUp: (() -> Unit)? = null,
    val onActionButtonCancelClick: (() -> Unit)? = null,
)
