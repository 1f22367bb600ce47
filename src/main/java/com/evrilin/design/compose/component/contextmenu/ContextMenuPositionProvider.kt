package com.evrilin.design.compose.component.contextmenu

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Computes the context menu popup position relative to the anchor element.
 *
 * Algorithm:
 * - Horizontal: prefer aligning with the anchor's start side shifted by [contentOffset].x.
 *   If it overflows the window, fall back to aligning with the anchor's end side,
 *   then to the window's end edge (right edge in LTR, left edge in RTL).
 *   If nothing fits, the right-aligned position is used.
 * - Vertical: prefer opening below anchor + [contentOffset].y (but not above the margin).
 *   If it does not fit, fall back to opening above,
 *   then to centering on the anchor's top edge,
 *   then to the bottom of the window minus the margin.
 *   If nothing fits, the position above the anchor is used.
 *
 * The resulting popup rect is reported to [onPositionCalculated] on every position calculation.
 */
internal data class ContextMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (anchorBounds: IntRect, popupRect: IntRect) -> Unit = { _, _ -> },
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val margin = density.roundToPx(ContextMenuVerticalMargin)
        val offsetXPx = density.roundToPx(contentOffset.x)
        val offsetYPx = density.roundToPx(contentOffset.y)

        // Horizontal
        val leftAlignedX = anchorBounds.left + offsetXPx
        // Mirrors the start-side offset, so the popup's end edge sits offsetXPx inside the
        // anchor's end. With anchor right 500, offset 8 and width 200, x is 292.
        val rightAlignedX = anchorBounds.right - offsetXPx - popupContentSize.width
        val windowMaxX = windowSize.width - popupContentSize.width
        val horizontalCandidates = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(leftAlignedX, rightAlignedX, windowMaxX)
        } else {
            sequenceOf(rightAlignedX, leftAlignedX, 0)
        }
        // When the popup is wider than the window this range is empty, so no candidate matches and
        // rightAlignedX is used even though it overflows.
        val x = horizontalCandidates.firstOrNull { it in 0..(windowSize.width - popupContentSize.width) }
            ?: rightAlignedX

        // Vertical
        val belowAnchoredY = maxOf(anchorBounds.bottom + offsetYPx, margin)
        val aboveAnchoredY = anchorBounds.top - offsetYPx - popupContentSize.height
        // Centers the popup on the anchor's top edge. With top 300 and height 200, y is 200 and
        // the popup spans 200 to 400.
        val centeredOnAnchorY = anchorBounds.top - popupContentSize.height / 2
        val clampedAtBottomY = windowSize.height - popupContentSize.height - margin
        val verticalCandidates = sequenceOf(belowAnchoredY, aboveAnchoredY, centeredOnAnchorY, clampedAtBottomY)

        // A candidate fits only if it keeps the margin at both the top and the bottom. The
        // fallback is not clamped and may go off-screen.
        val y = verticalCandidates.firstOrNull { it >= margin && it + popupContentSize.height <= windowSize.height - margin }
            ?: aboveAnchoredY

        // Runs on every position calculation, so the callback must tolerate repeated calls with
        // the same rect.
        onPositionCalculated(
            anchorBounds,
            IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height),
        )

        return IntOffset(x, y)
    }
}
