package com.evrilin.design.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.evrilin.design.compose.theme.colors.ColorPalettes
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.compose.theme.colors.NightColors
import com.evrilin.design.compose.theme.colors.getColors

object EvriLinTheme {

    /**
     * Comes from the nearest EvriLinTheme, or LightColors when there is none.
     */
    val colorPalettes: ColorPalettes
        @Composable
        get() = LocalColorPalettes.current

    /**
     * Delegates to the nearest MaterialTheme, which EvriLinTheme fills from getColors(darkTheme).
     */
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes
}

/**
 * Static local: changing the provided value recomposes the whole subtree instead of tracking
 * individual reads. Code outside any EvriLinTheme gets LightColors.
 */
internal val LocalColorPalettes = staticCompositionLocalOf<ColorPalettes> { LightColors }

@Composable
fun EvriLinTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val palettes: ColorPalettes = remember(darkTheme) { if (darkTheme) NightColors else LightColors }
    // The palette provider wraps MaterialTheme, so content sees both palettes and Material colors.
    // Shapes are not passed, so they stay at Material defaults.
    CompositionLocalProvider(
        LocalColorPalettes provides palettes,
    ) {
        MaterialTheme(
            colors = getColors(darkTheme),
            typography = getTypography(),
            content = content,
        )
    }
}
