/*
 * Placement step paired with FlowMeasurePolicy. It places tabs left to right from the shared
 * offset, centres secondary content under the selected tab, then scrolls toward that tab when the
 * selection differs from the one cached in scrollState.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Ref

class PlacementLambda(
    val offsetRef: Ref.FloatRef,
    val spacing: Float,
    val placeables: ArrayList<j2.b1_2>,
    val secondaryPlaceables: ArrayList<j2.b1_2>,
    val scrollState: TabScrollController,
    val measureScope: j2.q0_2,
    val startPadding: Int,
    val items: ArrayList<TabBounds>,
    val selectedIndex: Int,
    val maxHeight: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val scope = p1 as j2.a1_2
        // Reset so that every placement pass starts from the same left edge. offsetRef stays in
        // the same units as the item widths and goes through measureScope.n0 only at each
        // placement.
        offsetRef.element = spacing
        for (i in 0 until placeables.size) {
            j2.a1_2.g(scope, placeables[i], measureScope.n0(offsetRef.element), 0)
            offsetRef.element = items[i].width + offsetRef.element
        }
        for (placeable in secondaryPlaceables) {
            // Secondary content is centred under the selected tab, its centring offset clamped at 0. For
            // example, a 100px tab and 40px content give x = tab left + 30. Its bottom edge sits on maxHeight.
            j2.a1_2.g(
                scope,
                placeable,
                measureScope.n0(items[selectedIndex].left) +
                    ((measureScope.n0(items[selectedIndex].width) - placeable.a_3) / 2).coerceAtLeast(0),
                maxHeight - placeable.b
            )
        }
        val scroll = scrollState.scroll
        val cachedIndex = scrollState.selectedTab
        // Skips scrolling when selectedIndex equals the cached tab, so re-layouts with the same
        // selection launch nothing.
        if (cachedIndex == null || cachedIndex != selectedIndex) {
            scrollState.selectedTab = selectedIndex
            val item = ub0.e_2.w0(selectedIndex, items) as TabBounds?
            if (item != null) {
                val last = ub0.e_2.B0(items) as TabBounds
                val paddingEnd = startPadding + measureScope.n0(last.left + last.width)
                val remainingToEnd = paddingEnd - scroll.d.getIntValue()
                // With remainingToEnd 300, an item left of 400 and a width of 100, the target is
                // 400 - (150 - 50) = 300.
                val finalTarget = measureScope.n0(item.left) - ((remainingToEnd / 2) - (measureScope.n0(item.width) / 2))
                // paddingEnd - remainingToEnd equals the value of scroll.d, so this floors that
                // value at 0.
                val clampedRemaining = if (paddingEnd - remainingToEnd < 0) 0 else paddingEnd - remainingToEnd
                val targetScroll2 = kotlin.ranges.a_2.I(finalTarget, 0, clampedRemaining)
                // A coroutine is launched in scrollState.scope only when the current scroll.a
                // value differs from the target.
                if (scroll.a.getIntValue() != targetScroll2) {
                    ee0.f0_2.q(scrollState.scope, null, null, k0.a1_2(scrollState, targetScroll2, null, 3), 3)
                }
            }
        }
        return Unit
    }
}
