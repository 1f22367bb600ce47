/*
 * Defines the colour tokens that each theme object supplies, and turns the chosen palette into a
 * Material Colors value. getColors picks NightColors or LightColors from the darkTheme flag and
 * maps a fixed subset of tokens onto the Material slots. Code using MaterialTheme sees only those
 * slots, while other code reads tokens straight from a palette. The extension functions gather the
 * 100 to 400 steps of one hue into a Set.
 */
package com.evrilin.design.compose.theme.colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Implementations supply every abstract token, while the neutral0 aliases and the overlay are
 * derived here from neutral, so they follow whichever palette is in use.
 */
interface ColorPalettes {
    val brandedBlue100: Color
    val brandedBlue200: Color
    val brandedBlue300: Color
    val brandedBlue400: Color
    val brandedBlue500: Color
    val brandedLightBlue100: Color
    val brandedLightBlue200: Color
    val brandedLightBlue300: Color
    val brandedLightBlue400: Color
    val brandedGreen100: Color
    val brandedGreen200: Color
    val brandedGreen300: Color
    val brandedGreen400: Color
    val brandedRed100: Color
    val brandedRed200: Color
    val brandedRed300: Color
    val brandedRed400: Color
    val brandedYellow100: Color
    val brandedYellow200: Color
    val brandedYellow300: Color
    val brandedYellow400: Color
    val brandedPurple100: Color
    val brandedPurple200: Color
    val brandedPurple300: Color
    val brandedPurple400: Color
    val brandedOrange300: Color

    /**
     * The base surface colour: getColors uses it for background and surface, and also as the
     * on-colour over primary, secondary and error fills.
     */
    val neutral: Color

    /** The 0 end of the neutral scale, which is neutral. */
    val neutral0: Color get() = neutral

    /** neutral0 under the name the live chat items use. */
    val neutral_0: Color get() = neutral0

    /** neutral0 at 0.7 alpha (the "d7" step): the translucent overlay containers. */
    val neutral_0d7: Color get() = neutral0.copy(alpha = 0.7f)
    val neutral100: Color
    val neutral200: Color
    val neutral300: Color
    val neutral400: Color
    val neutral500: Color

    val textInputBg: Color
}

/**
 * Composable only so the default argument can call isSystemInDarkTheme; passing darkTheme = false
 * gives LightColors with isLight = true.
 */
@Composable
fun getColors(darkTheme: Boolean = isSystemInDarkTheme()): Colors {
    val colors = if (darkTheme) NightColors else LightColors
    // onBackground and onSurface take neutral500, the far end of the neutral scale from neutral,
    // so text stands against the background in both palettes.
    return Colors(
        primary = colors.brandedBlue300,
        primaryVariant = colors.brandedBlue400,
        secondary = colors.brandedGreen300,
        secondaryVariant = colors.brandedGreen400,
        background = colors.neutral,
        surface = colors.neutral,
        error = colors.brandedRed300,
        onPrimary = colors.neutral,
        onSecondary = colors.neutral,
        onBackground = colors.neutral500,
        onSurface = colors.neutral500,
        onError = colors.neutral,
        isLight = !darkTheme,
    )
}

fun ColorPalettes.blues(): Set<Color> {
    return setOf(brandedBlue100, brandedBlue200, brandedBlue300, brandedBlue400)
}

fun ColorPalettes.greens(): Set<Color> {
    return setOf(brandedGreen100, brandedGreen200, brandedGreen300, brandedGreen400)
}

fun ColorPalettes.reds(): Set<Color> {
    return setOf(brandedRed100, brandedRed200, brandedRed300, brandedRed400)
}

fun ColorPalettes.yellows(): Set<Color> {
    return setOf(brandedYellow100, brandedYellow200, brandedYellow300, brandedYellow400)
}

/**
 * setOf drops equal values, so the result can hold fewer than four colours; NightColors has equal
 * purple 100 and 200, which gives three entries.
 */
fun ColorPalettes.purples(): Set<Color> {
    return setOf(brandedPurple100, brandedPurple200, brandedPurple300, brandedPurple400)
}
