/*
 * Builds a Compose outline for a speech bubble by first converting the three Dp sizes to pixels
 * with the given density. It then traces one closed path clockwise from the top edge through four
 * rounded corners, cutting the arrow into the bottom edge. size.height includes the arrow, so the
 * body fills only the height above it. The path is returned as a generic outline.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with an arrow pointing down from the middle of its bottom edge.
class InfoBubbleShape(
    private val cornerSizeDp: Dp,
    private val arrowWidthDp: Dp,
    private val arrowHeightDp: Dp
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cornerSize = density.run { cornerSizeDp.toPx() }
        val arrowHeightPx = density.run { arrowHeightDp.toPx() }
        val arrowWidthPx = density.run { arrowWidthDp.toPx() }
        // Bottom edge of the bubble body, where the arrow starts
        val arrowTop = size.height - arrowHeightPx
        // This is the top of the lower corner squares: with cornerSize 16 it is 74. If height is
        // less than arrowHeight plus cornerSize, it goes negative.
        val y0 = arrowTop - cornerSize

        val path = Path().apply {
            reset()
            moveTo(cornerSize, 0f)
            lineTo(size.width - cornerSize, 0f)
            // Each arc's bounding square is cornerSize wide, so the visible corner radius is
            // cornerSize / 2. With forceMoveTo false, a straight segment joins the arc to the
            // current point. Angles run clockwise from +x because y grows downward, so 270 points
            // up.
            arcTo(
                rect = Rect(
                    offset = Offset(size.width - cornerSize, 0f),
                    size = Size(cornerSize, cornerSize)
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(size.width, y0)

            arcTo(
                rect = Rect(
                    offset = Offset(size.width - cornerSize, y0),
                    size = Size(cornerSize, cornerSize)
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The arrow base is centred on the width and its tip touches the bottom. With width
            // 200 and arrow width 20, the base runs from x 110 to 90 and the tip sits at (100,
            // 100).
            lineTo(size.width / 2 + arrowWidthPx / 2, arrowTop)
            lineTo(size.width / 2, arrowTop + arrowHeightPx)
            lineTo(size.width / 2 - arrowWidthPx / 2, arrowTop)
            lineTo(cornerSize, arrowTop)

            arcTo(
                rect = Rect(
                    offset = Offset(0f, y0),
                    size = Size(cornerSize, cornerSize)
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // The left edge climbs back toward the top-left corner.
            lineTo(0f, cornerSize)
            arcTo(
                rect = Rect(
                    offset = Offset(0f, 0f),
                    size = Size(cornerSize, cornerSize)
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Closing draws the final segment back to the start point (cornerSize, 0).
            close()
        }
        return Outline.Generic(path)
    }
}
