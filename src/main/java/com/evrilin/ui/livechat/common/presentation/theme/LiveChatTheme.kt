/*
 * Supplies LiveChatColors through a static composition local and exposes the current value via
 * LiveChatTheme.colors. When no provider is above, readers fall back to a default implementation.
 */
package com.evrilin.ui.livechat.common.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.evrilin.design.compose.theme.EvriLinTheme

object LiveChatTheme {
    val colors: LiveChatColors
        @Composable
        @ReadOnlyComposable
        get() = LiveChatColorPalettes.current
}

/**
 * Because this is a static local, changing the provided colors recomposes the whole provided
 * subtree instead of tracking individual readers.
 */
internal val LiveChatColorPalettes = staticCompositionLocalOf<LiveChatColors> { FacebookLiveChatColors }

@Composable
fun LiveChatTheme(colors: LiveChatColors, content: @Composable () -> Unit) {
    // EvriLinTheme sits inside the provider, so content sees both themes.
    CompositionLocalProvider(LiveChatColorPalettes provides colors, content = { EvriLinTheme(content = content) })
}
