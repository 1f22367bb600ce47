/*
 * Declares the two colors a scheme supplies: accent and accentDarkened.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.ui.graphics.Color

interface ColorScheme {
    val accent: Color
    val accentDarkened: Color
}
