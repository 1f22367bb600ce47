/*
 * Carries one error-click handler; the default ignores its String and optional argument.
 */
package com.evrilin.ui.livechat2.presentation.items.common.compose

data class OutMessageCallbacks2(
    val onErrorClicked: (String, Any?) -> Unit = { _, _ -> }
)
