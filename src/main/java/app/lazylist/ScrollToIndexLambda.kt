package app.lazylist

import animation.AnimateHelper
import animation.SliderUpdate
import app.flow2.BoundsPredicate
import app.flow2.ScrollScope
import compose.lazy.LazyListLayoutInfo2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Scrolls [scrollState] to [targetIndex] shifted by [offset] pixels from inside a [ScrollScope].
 *
 * A target that lies outside the visible items and at least 3 items away from the current index
 * first snaps next to it; the remaining distance is animated with [animationSpec].
 */
class ScrollToIndexLambda(
    private val scrollState: PagerViewModel,
    private val targetIndex: Int,
    private val offset: Float,
    private val animationSpec: SliderUpdate
) {

    /**
     * Snapping happens only when the target is past the last visible item (or behind the current
     * index) and at least 3 items away. Otherwise the whole distance is animated from the current
     * position.
     */
    suspend fun ScrollScope.invoke() {

        val info = LazyListLayoutInfo2(this, scrollState, 1)

        BoundsPredicate(scrollState, 3).invoke(info, targetIndex)

        val isLargeJump = abs(targetIndex - scrollState.currentIndex) >= 3

        val isForward = targetIndex > scrollState.currentIndex
        // number of items from the current index to the last visible one
        val visibleCount = info.visibleEnd() - scrollState.currentIndex + 1

        val needsSnap =
            (isForward && targetIndex > info.visibleEnd()) ||
                (!isForward && targetIndex < scrollState.currentIndex)

        if (needsSnap && isLargeJump) {
            var effectiveIndex = targetIndex
            if (isForward) {
                // Snaps one visible window short of the target. With current 10, last visible 14
                // and target 30, visibleCount is 5 and the snap goes to 25.
                effectiveIndex -= visibleCount
                // A snap never moves behind the current index.
                if (effectiveIndex < scrollState.currentIndex) effectiveIndex = scrollState.currentIndex
            } else {
                effectiveIndex += visibleCount
                // Going backward, a snap never moves past the current index.
                if (effectiveIndex > scrollState.currentIndex) effectiveIndex = scrollState.currentIndex
            }

            info.snapTo(effectiveIndex)
        }

        val loader = info.offsetOf(targetIndex)
        // The offset is measured after any snap, so it reflects the new layout.
        val target = offset + loader
        val delta = Ref.FloatRef()

        val animatableLambda = BlockRunner(delta, info)

        AnimateHelper.animate(targetValue = target, animationSpec = animationSpec, block = animatableLambda)
    }
}
