package com.evrilin.design.compose.component.lozenge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sizes a [Lozenge] comes in: its height, corner radius, side padding and font size. */
enum class LozengeSize(
    val height: Dp,
    val cornerRadius: Dp,
    val paddingHorizontal: Dp,
    val fontSize: TextUnit,
) {
    MEDIUM(height = 16.dp, cornerRadius = 4.dp, paddingHorizontal = 4.dp, fontSize = 10.sp),
    LARGE(height = 20.dp, cornerRadius = 6.dp, paddingHorizontal = 6.dp, fontSize = 12.sp),
}
