package com.evrilin.design.compose.component.contextmenu

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** [dp] in whole pixels of this density (the function form of Density's Dp.roundToPx). */
internal fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
