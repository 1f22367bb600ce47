/*
 * Positions a context menu popup beside its anchor, choosing x and y separately from ordered
 * candidate lists and keeping the first candidate that fits the window. Horizontal candidates
 * favour the anchor edge that matches the layout direction, then the opposite edge, then a window
 * edge. Vertical candidates try below, above, centred on the anchor top, then near the window
 * bottom. The anchor bounds and the chosen menu rectangle go to onPositionCalculated before the
 * offset is returned.
 */
package app.contextmenu2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Context menu position provider.
 */
internal data class ContextMenuPositionProvider(
        private val contentOffset: DpOffset,
        private val density: Density,
        private val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
    ): IntOffset {
        // One list item height in pixels, used as a margin the menu must keep clear at both the
        // top and the bottom of the window.
        val anchorItemHeight = density.roundToPx(ListTitleWithActionView.ITEM_HEIGHT)

        val contentOffsetX = density.roundToPx(contentOffset.x)
        val contentOffsetY = density.roundToPx(contentOffset.y)

        val xStart = anchorBounds.left + contentOffsetX
        val xEnd = anchorBounds.right - contentOffsetX - popupContentSize.width

        val xCandidates =
                if (layoutDirection == LayoutDirection.Ltr) listOf(
                        xStart,
                        xEnd,
                        windowSize.width - popupContentSize.width
                ) else listOf(
                        xEnd,
                        xStart,
                        0
                )
        // If no candidate fits, xEnd is used even when it overflows. Example, LTR: window 1000,
        // popup 300, anchor 800..950, offset 16. xStart is 816 and would end at 1116, so it fails;
        // xEnd is 634 and fits.
        val x =
                xCandidates.firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width } ?: xEnd

        val yAbove = anchorBounds.top - contentOffsetY - popupContentSize.height
        val yBelow = anchorBounds.bottom + contentOffsetY
        val yCenter = anchorBounds.top - popupContentSize.height / 2
        val yEnd = windowSize.height - popupContentSize.height - anchorItemHeight
        val yCandidates =
                listOf(
                        yBelow
                                .coerceAtLeast(anchorItemHeight),
                        yAbove,
                        yCenter,
                        yEnd
                )
        // The fallback is yAbove, which may be negative or cut into the top margin.
        val y = yCandidates.firstOrNull {
            it >= anchorItemHeight && (it + popupContentSize.height <= windowSize.height - anchorItemHeight)
        } ?: yAbove

        onPositionCalculated(
                anchorBounds,
                IntRect(
                        left = x,
                        top = y,
                        right = x + popupContentSize.width,
                        bottom = y + popupContentSize.height
                )
        )
        return IntOffset(x, y)
    }
}
