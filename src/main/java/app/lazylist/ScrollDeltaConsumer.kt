/*
 * Applies scroll deltas to a PagerViewModel in whole pixels and keeps the fractional remainder in
 * the view model between calls. The target offset is clamped to the min and max scroll offsets,
 * and the direction flags are updated. The method then either moves to a page shifted by the
 * consumed distance or, when no page results, adds to a zoom value. Mode 0 instead reports the
 * current index to a LazyListItemScope.
 */
package app.lazylist

import androidx.compose.ui.node.LayoutNode
import app.compose.layout.LayoutNodeHandle
import lazyitem.LazyListItemScope
import runtime.SnapshotSupport
import scrollmath.ScrollMath
import state.CancelableCallSiteList3
import kotlin.math.absoluteValue
import kotlin.math.roundToLong

/**
 * Mode 0 passes the current index of [scrollState] to a [LazyListItemScope] without recording
 * snapshot reads. Any other mode consumes a scroll delta and returns the part that was applied.
 */
class ScrollDeltaConsumer(private val scrollState: PagerViewModel, private val mode: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val itemScope = p1 as LazyListItemScope
            val snapshot = SnapshotSupport.currentSnapshot()
            val readObserver = snapshot?.readObserver
            // The finally block restores the previous snapshot even if update throws.
            val previous = SnapshotSupport.makeCurrent(snapshot)
            try {
                itemScope.update(scrollState.currentIndex)
            } finally {
                SnapshotSupport.restoreCurrent(snapshot, previous, readObserver)
            }
            Unit
        }

        else -> invoked((p1 as Number).toFloat())
    }

    private fun invoked(value: Float): Float {
        val floatValue = value

        val original = ScrollMath.currentOffset(scrollState)
        // With a stored remainder of 0.3 and a delta of 1.4, d is 1.7, l rounds to 2, and -0.3 is
        // kept for the next call.
        val d = scrollState.fractionalOffset + floatValue
        val l: Long = d.roundToLong()
        scrollState.fractionalOffset = d - l

        // The remainder is already stored before this check, so tiny deltas still add up across
        // calls even though they return at once.
        if (floatValue.absoluteValue < .0001f) {
            return floatValue
        }
        val targetSize = original + l
        // For example, with an original offset of 100, l of 30 and a max of 120, the result is
        // 120, consumed is 20 and didCoerce is true.
        val roundedSize = targetSize.coerceIn(scrollState.minScrollOffset, scrollState.maxScrollOffset)
        val didCoerce = targetSize != roundedSize

        // distance actually consumed once the range has been coerced
        val consumed = roundedSize - original

        scrollState.pageDeltaNormalized = consumed.toFloat()

        // The flags change only when something was consumed, so a zero move keeps the last
        // direction.
        if (consumed.absoluteValue != 0L) {
            scrollState.scrolledForward.value = consumed.toFloat() > 0f
            scrollState.scrolledBackward.value = consumed.toFloat() < 0f
        }

        val pendingPage = scrollState.moveDoneTrigger.value as PageTextPair

        val pendingDistance = consumed.toInt()
        // A null result from initMode, here or for skipCheckWorker below, sends control to the
        // zoom branch.
        val targetPage = pendingPage.initMode(-pendingDistance)

        // the stored page has to follow the same shift, otherwise no page is applied
        val lockedTarget = if (targetPage != null && scrollState.skipCheckWorker != null) {
            val synced = scrollState.skipCheckWorker!!.initMode(-pendingDistance)
            if (synced != null) {
                scrollState.skipCheckWorker = synced
                targetPage
            } else {
                null
            }
        } else {
            targetPage
        }

        if (lockedTarget != null) {
            scrollState.changeParameters(lockedTarget, scrollState.drawType, true)

            scrollState.willBeMoved.value = Unit
        } else {
            val currentFlag = scrollState.scrollRequest

            val currentZoom = currentFlag.zoom as CancelableCallSiteList3

            val density = currentFlag.density as PagerViewModel

            val visiblePages = density.let {
                it.visiblePages
            }
            // A zero page count would divide by zero, so it adds nothing. Otherwise a consumed
            // distance of 30 with 3 visible pages adds 10.
            val nodeElement = if (visiblePages == 0) {
                0.0f
            } else {
                pendingDistance.toFloat() / visiblePages
            }

            currentZoom.floatValue = currentZoom.floatValue + nodeElement

            val nodeRef = scrollState.playerCount.value as LayoutNodeHandle?
            if (nodeRef != null) {
                (nodeRef as LayoutNode).k()
            }
        }

        // The consumed amount is returned only when clamping occurred; otherwise the caller sees
        // its whole delta as used, even though only the rounded part moved the offset.
        return if (didCoerce) {
            consumed.toFloat()
        } else {
            floatValue
        }
    }
}
