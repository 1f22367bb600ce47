/*
 * Gives composables the live chat palette currently provided in composition.
 */
package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable

object LiveChatTheme {
    val colors: LiveChatColors
        @Composable get() = LiveChatColorPalettes.current
}
