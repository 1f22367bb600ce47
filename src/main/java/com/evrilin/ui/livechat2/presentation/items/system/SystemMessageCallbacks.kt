/*
 * Message and shortcut clicks default to no-ops, and a null error handler ignores error taps.
 */
package com.evrilin.ui.livechat2.presentation.items.system

import com.evrilin.design.compose.common.annotation.Shortcut

data class SystemMessageCallbacks(
    val onMessageClicked: (SystemItemVs) -> Unit={},
    val onErrorClicked: ((SystemItemVs) -> Unit)? = null,
    val onShortcutClick: (Shortcut) -> Unit = {}
)
