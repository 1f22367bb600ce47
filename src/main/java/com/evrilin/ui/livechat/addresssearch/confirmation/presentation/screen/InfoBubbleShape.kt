/*
 * Builds a speech-bubble outline: a rounded rectangle with a triangular tail centred on its bottom
 * edge, pointing down. The three Dp sizes are converted to pixels with the supplied density. The
 * path is then traced clockwise from the top-left, one edge and corner arc at a time.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class InfoBubbleShape(
    private val cornerSizeDp: Dp,
    private val arrowWidthDp: Dp,
    private val arrowHeightDp: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cornerPx = with(density) { cornerSizeDp.toPx() }
        val arrowHeightPx = with(density) { arrowHeightDp.toPx() }
        val arrowWidthPx = with(density) { arrowWidthDp.toPx() }
        val halfArrowWidth = arrowWidthPx / 2f

        // The body's bottom sits one arrow height above the full height, so the tail tip lands on
        // the bottom edge; height 100px with a 10px arrow puts the body bottom at 90 and the tip
        // at 100.
        val bottomLineY = size.height - arrowHeightPx

        val tailPath = Path().apply {
            reset()

            // Top line
            moveTo(cornerPx, 0f)
            lineTo(size.width - cornerPx, 0f)
            // Each corner arc sweeps 90 degrees clockwise from where the previous edge ended; in
            // Compose's y-down angles, 270 points up and 0 points right.
            arcTo(
                Rect(Offset(size.width - cornerPx, 0f), Size(cornerPx, cornerPx)),
                270f,
                90f,
                false
            )
            lineTo(size.width, bottomLineY - cornerPx)
            arcTo(
                Rect(Offset(size.width - cornerPx, bottomLineY - cornerPx), Size(cornerPx, cornerPx)),
                0f,
                90f,
                false
            )

            // Bottom (with tail)
            lineTo(size.width / 2f + halfArrowWidth, bottomLineY)
            // The tip is at the horizontal centre; with a width of 200px and an arrow width of
            // 20px, the base runs from x=110 to x=90 and the tip is at x=100.
            lineTo(size.width / 2f, bottomLineY + arrowHeightPx)
            lineTo(size.width / 2f - halfArrowWidth, bottomLineY)

            lineTo(cornerPx, bottomLineY)
            arcTo(
                Rect(Offset(0f, bottomLineY - cornerPx), Size(cornerPx, cornerPx)),
                90f,
                90f,
                false
            )

            // Left line
            lineTo(0f, cornerPx)
            arcTo(
                Rect(Offset(0f, 0f), Size(cornerPx, cornerPx)),
                180f,
                90f,
                false
            )

            // Joins the end of the top-left arc back to the starting point on the top edge.
            close()
        }

        // A generic outline is used because the shape is neither a plain rectangle nor a rounded
        // rectangle, so the tail is part of the outline.
        return Outline.Generic(tailPath)
    }
}
