/*
 * Dp sizes for insular padding and rounding, equal to the literal defaults the modifiers use.
 */
package com.evrilin.design.compose.v2.group.insular

import androidx.compose.ui.unit.dp

object InsularGroupDefaults {
    val paddingStart = 16.dp
    val paddingEnd = 16.dp
    val paddingTop = 8.dp
    val paddingBottom = 8.dp
    val rounding = 12.dp
}
