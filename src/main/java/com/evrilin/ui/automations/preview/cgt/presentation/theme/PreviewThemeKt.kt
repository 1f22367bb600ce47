/*
 * Supplies the preview palette to a composition and wraps content in the app theme;
 * PreviewTheme.colors reads the palette set here.
 */
@file:JvmName("PreviewThemeKt")

package com.evrilin.ui.automations.preview.cgt.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * A static local recomposes the whole provided subtree when its value changes, and the default
 * covers callers outside any PreviewTheme.
 */
internal val LocalPreviewColorPalettes: ProvidableCompositionLocal<PreviewColors> =
    staticCompositionLocalOf<PreviewColors> { InstagramPreviewColors }

/**
 * If colors is left out, InstagramPreviewColors is provided again, which replaces any palette set
 * by an outer PreviewTheme.
 */
@Composable
fun PreviewTheme(
    colors: PreviewColors = InstagramPreviewColors,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalPreviewColorPalettes provides colors,
    ) {
        // EvriLinTheme sits inside the provider, so content gets both the app theme and the
        // preview palette.
        EvriLinTheme {
            content()
        }
    }
}
