@file:JvmName("InsularNamesKt")

package com.evrilin.design.compose.v2.group.insular

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [insular] under the parameter names most screens use (background colour, horizontal/vertical padding, corner radius). */
fun Modifier.insular(
    backgroundColor: Color,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 8.dp,
    cornerRadius: Dp = 12.dp,
): Modifier = insular(
    rounding = cornerRadius,
    color = backgroundColor,
    paddingHorizontal = horizontalPadding,
    paddingVertical = verticalPadding,
)

/** An insular block lifted by a shadow of [elevationDp]: padded like [insular], then shadow and fill share the rounded shape. */
fun Modifier.insular(
    color: Color,
    cornerRadius: Dp,
    elevationDp: Dp,
): Modifier = padding(horizontal = 16.dp, vertical = 8.dp)
    .shadow(elevation = elevationDp, shape = RoundedCornerShape(cornerRadius))
    .background(color = color, shape = RoundedCornerShape(cornerRadius))
