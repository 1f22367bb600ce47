/*
 * Extension on any value, null included, that is true only for ChatBoxAction.SelectFlow.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import com.evrilin.ui.livechat2.presentation.ChatBoxAction

val Any?.badgeIsVisible
    get() = when (this) {
        ChatBoxAction.SelectFlow -> true
        else -> false
    }
