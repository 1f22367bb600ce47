/*
 * Reads the current preview palette from the composition and exposes the fixed preview typography.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Stable
object PreviewTheme {

    /**
     * Returns the palette set by the nearest PreviewTheme call, or InstagramPreviewColors when
     * there is none.
     */
    val colors: PreviewColors
        @Composable
        @ReadOnlyComposable
        get() = LocalPreviewColorPalettes.current

    /**
     * Always returns the same PreviewTypography; it is not tied to the composition, so it cannot
     * differ per subtree.
     */
    val typography
        @Composable
        get() = PreviewTypography
}
