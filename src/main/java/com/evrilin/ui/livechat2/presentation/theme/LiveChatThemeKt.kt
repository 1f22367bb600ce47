/*
 * Keeps the live chat palette in a composition local and installs it around the design theme for
 * wrapped content.
 */
@file:JvmName("LiveChatThemeKt")

package com.evrilin.ui.livechat2.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Because it is static, providing a new palette recomposes the whole subtree; without a provider
 * the default palette is used.
 */
internal val LiveChatColorPalettes = staticCompositionLocalOf<LiveChatColors> { FacebookLiveChatColors }

@Composable
fun LiveChatTheme(colors: LiveChatColors, content: @Composable () -> Unit) {
    // The palette is provided outside EvriLinTheme so content can read both.
    CompositionLocalProvider(LiveChatColorPalettes provides colors) {
        EvriLinTheme(content = content)
    }
}
