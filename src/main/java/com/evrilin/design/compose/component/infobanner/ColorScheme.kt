package com.evrilin.design.compose.component.infobanner

import androidx.compose.ui.graphics.Color

/**
 * Colors an InfoBanner draws with. Callers may pass their own implementation.
 */
interface ColorScheme {
    val backgroundColor: Color
    val iconColor: Color
    val rippleColor: Color
}
