/*
 * Fixed Dp paddings for a chip, in order from the chip's start edge through the icon, text and
 * close icon to its end edge.
 */
package com.evrilin.design.compose.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChipDefaults {

    val chipStartPadding: Dp = 4.dp

    val iconStartPadding: Dp = 8.dp
    val iconEndPadding: Dp = 0.dp

    val textStartPadding: Dp = 8.dp
    val textEndPadding: Dp = 6.dp

    val closeIconStartPadding: Dp = 2.dp
    val closeIconEndPadding: Dp = 2.dp

    val chipEndPadding: Dp = 6.dp
}
