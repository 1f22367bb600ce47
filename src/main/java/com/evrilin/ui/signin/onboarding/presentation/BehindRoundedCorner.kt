/*
 * Describes a curved corner fitted into one corner of a rectangle. For each corner, it gives a
 * start angle in degrees and three functions that turn the area Size and a radius into x/y points.
 * Instances come only from the four companion factories, because the constructor is private.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class BehindRoundedCorner private constructor(
    val size: Dp = 0.dp,
    val type: Type
) {
    companion object {
        fun TopStart(size: Dp = 0.dp) = BehindRoundedCorner(
            size = size,
            type = Type.TOP_START
        )

        fun TopEnd(size: Dp = 0.dp) = BehindRoundedCorner(
            size = size,
            type = Type.TOP_END
        )

        fun BottomStart(size: Dp = 0.dp) = BehindRoundedCorner(
            size = size,
            type = Type.BOTTOM_START
        )

        fun BottomEnd(size: Dp = 0.dp) = BehindRoundedCorner(
            size = size,
            type = Type.BOTTOM_END
        )
    }

    /**
     * Each lambda takes the area Size and a radius. centerPoint is inset by the radius on both
     * axes, firstPoint lies on an edge at the radius from the corner, and secondPoint is the
     * corner itself. For example, TOP_END with width 100 and radius 16 gives (84,16), (84,0) and
     * (100,0).
     */
    enum class Type(
        val startAngleDegree: Float,
        val centerPoint: (Size, Float) -> Pair<Float, Float>,
        val firstPoint: (Size, Float) -> Pair<Float, Float>,
        val secondPoint: (Size, Float) -> Pair<Float, Float>
    ) {
        TOP_START(
            180f,
            { size, value -> Pair(value, value) },
            { size, value -> Pair(0f, value) },
            { size, _ -> Pair(0f, 0f) }
        ),
        TOP_END(
            270f,
            { size, value -> Pair(size.width - value, value) },
            { size, value -> Pair(size.width - value, 0f) },
            { size, _ -> Pair(size.width, 0f) }
        ),
        BOTTOM_START(
            90f,
            { size, value -> Pair(value, size.height - value) },
            { size, value -> Pair(value, size.height) },
            { size, _ -> Pair(0f, size.height) }
        ),
        BOTTOM_END(
            0f,
            { size, value -> Pair(size.width - value, size.height - value) },
            { size, value -> Pair(size.width, size.height - value) },
            { size, _ -> Pair(size.width, size.height) }
        )
    }
}
