/*
 * Builds ColorScheme objects for four color families. Each one takes its accent from the family's
 * 300 shade and its accentDarkened from its 400 shade in EvriLinTheme.colorPalettes. The functions
 * are composable because they read the theme, and every call creates a new anonymous object.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.runtime.Composable

import com.evrilin.design.compose.theme.EvriLinTheme

object ColorSchemePalette {

    /**
     * The properties are plain vals assigned when the object is built, so a scheme holds the
     * theme's colors as they were at that call.
     */
    @Composable
    fun Blue() = object : ColorScheme {
        override val accent = EvriLinTheme.colorPalettes.brandedBlue300
        override val accentDarkened = EvriLinTheme.colorPalettes.brandedBlue400
    }

    @Composable
    fun Green() = object : ColorScheme {
        override val accent = EvriLinTheme.colorPalettes.brandedGreen300
        override val accentDarkened = EvriLinTheme.colorPalettes.brandedGreen400
    }

    @Composable
    fun Red() = object : ColorScheme {
        override val accent = EvriLinTheme.colorPalettes.brandedRed300
        override val accentDarkened = EvriLinTheme.colorPalettes.brandedRed400
    }

    @Composable
    fun Purple() = object : ColorScheme {
        override val accent = EvriLinTheme.colorPalettes.brandedPurple300
        override val accentDarkened = EvriLinTheme.colorPalettes.brandedPurple400
    }
}
