/*
 * Builds card-like backgrounds for items stacked in a group. Each modifier applies padding first
 * and background second, so the padding becomes an outer gap and the color fills only the inset
 * area. The top, middle and bottom variants pad and round only their outer edges, so stacked
 * members join into one rounded card. errorBorder can optionally outline a piece in the theme's
 * brandedRed300 color.
 */
package com.evrilin.design.compose.v2.group.insular

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * There is no bottom padding or bottom rounding, so the next member's background meets this one
 * flush.
 */
fun Modifier.insularStart(
    rounding: Dp = 12.dp,
    color: Color,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    paddingTop: Dp = 8.dp,
): Modifier {
    return padding(
        start = paddingStart,
        top = paddingTop,
        end = paddingEnd,
    ).background(
        color = color,
        shape = RoundedCornerShape(
            topStart = rounding,
            topEnd = rounding,
        ),
    )
}

/**
 * No vertical padding and square corners; for example, FIRST, MIDDLE, LAST stack into one card
 * with 8dp gaps and 12dp corners only at its ends.
 */
fun Modifier.insularMiddle(
    color: Color,
    paddingStart: Dp = InsularGroupDefaults.paddingStart,
    paddingEnd: Dp = InsularGroupDefaults.paddingEnd,
): Modifier {
    return padding(
        start = paddingStart,
        end = paddingEnd,
    ).background(
        color = color,
    )
}

/**
 * Mirror of insularStart: it pads and rounds only the bottom.
 */
fun Modifier.insularEnd(
    rounding: Dp = 12.dp,
    color: Color,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    paddingBottom: Dp = 8.dp,
): Modifier {
    return padding(
        start = paddingStart,
        end = paddingEnd,
        bottom = paddingBottom,
    ).background(
        color = color,
        shape = RoundedCornerShape(
            bottomEnd = rounding,
            bottomStart = rounding,
        ),
    )
}

fun Modifier.insular(
    rounding: Dp = 12.dp,
    color: Color,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    paddingTop: Dp = 8.dp,
    paddingBottom: Dp = 8.dp,
): Modifier {
    return padding(
        start = paddingStart,
        top = paddingTop,
        end = paddingEnd,
        bottom = paddingBottom,
    ).background(
        color = color,
        shape = RoundedCornerShape(rounding),
    )
}

/**
 * Same shape as the four-sided insular, with one padding value per axis.
 */
fun Modifier.insular(
    rounding: Dp = 12.dp,
    color: Color,
    paddingHorizontal: Dp = 16.dp,
    paddingVertical: Dp = 8.dp,
): Modifier {
    return padding(
        start = paddingHorizontal,
        top = paddingVertical,
        end = paddingHorizontal,
        bottom = paddingVertical,
    ).background(
        color = color,
        shape = RoundedCornerShape(rounding),
    )
}

@Composable
fun Modifier.errorBorder(rounding: Dp, condition: () -> Boolean): Modifier = then(
    if (condition()) {
        Modifier.border(
            width = 1.dp,
            color = EvriLinTheme.colorPalettes.brandedRed300,
            shape = RoundedCornerShape(rounding),
        )
    } else {
        Modifier
    },
)
