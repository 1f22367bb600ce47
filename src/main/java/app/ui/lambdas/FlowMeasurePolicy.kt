/*
 * Two-stage measure policy for a row of tabs: measurables arrives as two lists, tab content and
 * secondary content. It finds the tallest tab, measures each tab, records one TabBounds per tab in
 * itemsState, measures the secondary content against the anchor tab, and returns a layout whose
 * placement is done by PlacementLambda. The Ref currentStart is shared with that lambda, which
 * resets it before placing.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Ref

class FlowMeasurePolicy(
    val spacingDp: Float,
    val paddingDp: Float,
    val itemsState: TabPositionsState,
    val anchorIndex: Int,
    val scrollState: TabScrollController
) : j2.t0_2 {
    /**
     * Throws if measurables is not an ArrayList holding the two lists in this order.
     */
    override fun b(measureScope: j2.q0_2, measurables: List<*>, l: Long): j2.p0_2? {
        val lists = measurables as ArrayList<*>
        val stage1Measurables = lists[0] as List<*>
        val stage2Measurables = lists[1] as List<*>
        val spacingPx = measureScope.n0(spacingDp)
        val itemsCount = stage1Measurables.size
        var maxIntrinsicHeight = 0
        for (i in 0 until itemsCount) {
            // Stays 0 when there are no tabs; it becomes the height in every tab constraint and in
            // the layout.
            maxIntrinsicHeight = maxOf(maxIntrinsicHeight, (stage1Measurables[i] as j2.n0_2).a(Integer.MAX_VALUE))
        }
        // Starts with spacing for both ends; each tab's width is added below.
        var totalWidth = spacingPx * 2
        val contentConstraints = j3.a_2.b(l, measureScope.n0(paddingDp), 0, maxIntrinsicHeight, maxIntrinsicHeight, 2)
        val currentStart = Ref.FloatRef().apply { element = spacingDp }
        val contentPlaceables = ArrayList<j2.b1_2>(stage1Measurables.size)
        for (i in stage1Measurables.indices) {
            contentPlaceables.add((stage1Measurables[i] as j2.n0_2).u(contentConstraints))
        }
        // Growable buffer of intrinsic widths. It starts at 16 and, when full, grows to
        // max(needed, size * 3 / 2), so 16, 24, 36; it ends with one entry per tab.
        var intrinsicWidths = IntArray(16)
        var intrinsicWidthsSize = 0
        for (i in 0 until stage1Measurables.size) {
            val intrinsicWidth = (stage1Measurables[i] as j2.n0_2).t(Integer.MAX_VALUE)
            intrinsicWidthsSize++
            if (intrinsicWidths.size < intrinsicWidthsSize) {
                intrinsicWidths = intrinsicWidths.copyOf(maxOf(intrinsicWidthsSize, intrinsicWidths.size * 3 / 2))
            }
            intrinsicWidths[intrinsicWidthsSize - 1] = intrinsicWidth
        }

        val itemsList = ArrayList<TabBounds>(itemsCount)
        for (i in 0 until itemsCount) {
            var itemWidthDp = j3.f_2(paddingDp)
            val measurableWidthDp = j3.f_2(measureScope.N(contentPlaceables[i].a_3))
            // A tab is at least paddingDp wide: with paddingDp 90, content of 72 gives a width of
            // 90, and content of 110 gives 110.
            if (itemWidthDp.compareTo(measurableWidthDp) < 0) {
                itemWidthDp = measurableWidthDp
            }
            val itemWidth = itemWidthDp.a
            totalWidth += measureScope.n0(itemWidth)
            if (i < 0 || i >= intrinsicWidthsSize) {
                qc.q_2.h("Index must be between 0 and size")
                return null
            }
            val spacingDpShaped = measureScope.N(intrinsicWidths[i])
            val spacingDpValue = TabMetrics.horizontalPadding
            // If horizontalPadding were 16, an intrinsic 60 gives 28, which is kept, while 40
            // gives 8, which is raised to the floor of 24.
            var secondaryCandidate = j3.f_2(spacingDpShaped - spacingDpValue * 2)
            val minSecondary = j3.f_2(24f)
            if (secondaryCandidate.compareTo(minSecondary) < 0) {
                secondaryCandidate = minSecondary
            }
            // left takes currentStart before the width is added: spacingDp 8 with widths 90 and
            // 100 gives lefts of 8 and 98.
            itemsList.add(TabBounds(currentStart.element.also { currentStart.element += itemWidth }, itemWidth, secondaryCandidate.a))
        }
        itemsState.positions.value = itemsList

        // anchorIndex must index itemsList or this throws. Secondary content is bounded by the
        // anchor tab's contentWidth and by the tallest tab.
        val secondaryPlaceables = ArrayList<j2.b1_2>(stage2Measurables.size)
        for (i in stage2Measurables.indices) {
            secondaryPlaceables.add(
                (stage2Measurables[i] as j2.n0_2).u(
                    j3.a_2.a(0, measureScope.n0(itemsList[anchorIndex].contentWidth), 0, maxIntrinsicHeight)
                )
            )
        }

        return measureScope.o0(
            totalWidth,
            maxIntrinsicHeight,
            ub0.f_2.a,
            PlacementLambda(
                currentStart,
                spacingDp,
                contentPlaceables,
                secondaryPlaceables,
                scrollState,
                measureScope,
                spacingPx,
                itemsList,
                anchorIndex,
                maxIntrinsicHeight
            )
        )
    }
}
