/*
 * Tracks a value that settles on one of a set of anchor positions, keeping current value, offset,
 * last velocity, drag target and anchors in observable state fields. Both drag methods run their
 * task under the shared priority mutex, then move the current value to the nearest anchor if the
 * offset ended close and confirmValueChange agrees. computeTarget picks the value to settle on
 * from offset, velocity and both thresholds.
 */
package app.ui

import androidx.compose.runtime.d_2
import app.anchor.AnchorTask
import app.anchored.AnchoredDragSource
import app.animation.MotionSpec
import app.collections.NoEntriesMap
import app.coroutines.ScopeRunner
import app.gesture.DragPriority
import app.runtime.DerivedValueState
import app.runtime.MutableFloatValueState
import app.runtime.MutableValueState
import app.runtime.StatePolicy
import app.tasks.DragTask
import com.braze.j2_2
import kotlin.math.abs

class SwipeAnchorState(
    initialValue: Any?,
    val positionalThreshold: (Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: MotionSpec,
    val confirmValueChange: (Any?) -> Boolean
) {

    val mutex = PriorityMutex()

    val dragSource = AnchoredDragSource(this)

    val currentValueState: MutableValueState = d_2.j(initialValue)

    val targetValueState: DerivedValueState = d_2.e(DraggableStateLambda(this, 4))

    val closestValueState: DerivedValueState = d_2.e(DraggableStateLambda(this, 2))

    /**
     * NaN means the offset has not been set yet; requireOffset checks for it.
     */
    val offsetState: MutableFloatValueState = d_2.f(Float.NaN)

    /**
     * Initializers run in declaration order, so this call happens after offsetState exists but
     * before lastVelocityState, dragTargetState and anchorsState are assigned.
     */
    init {
        d_2.d(StatePolicy.DEFAULT, DraggableStateLambda(this, 3))
    }

    val lastVelocityState: MutableFloatValueState = d_2.f(0.0f)

    val dragTargetState: MutableValueState = d_2.j(null)

    /**
     * Anchors start empty, so anchoredDragTo treats every target as unknown until this is
     * replaced.
     */
    val anchorsState: MutableValueState = d_2.j(AnchoredSetHolder(NoEntriesMap.INSTANCE))

    val dragHandle = AnchoredDragHandle(this)

    suspend fun anchoredDrag(priority: DragPriority, block: CollectingSuspendLambda) {
        try {
            val mutex = this.mutex
            ScopeRunner.runScoped(MutateBlock(priority, mutex, DragTask(7, this, block, null), null))
        } finally {
            // Settle on the closest anchor when the offset lies within half a pixel of it.
            val anchors = anchors()
            val offsetState = this.offsetState
            val closest = anchors.closestAnchor(offsetState.floatValue)
            // A NaN offset fails the distance test, and confirmValueChange is asked only about an
            // anchor in range: offset 99.6 against an anchor at 100 differs by 0.4 and settles.
            if (closest != null && abs(offsetState.floatValue - anchors().positionOf(closest)) <= 0.5f && confirmValueChange.invoke(closest)) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Targets missing from the anchor map skip the drag and mutex and become the current value
     * directly, without confirmValueChange.
     */
    suspend fun anchoredDragTo(targetValue: Any?, priority: DragPriority, block: TargetDragBlock) {
        if (anchors().anchorMap.containsKey(targetValue)) {
            try {
                val mutex = this.mutex
                ScopeRunner.runScoped(MutateBlock(priority, mutex, AnchorTask(this, targetValue, block, null, 2), null))
            } finally {
                setDragTarget(null)
                // Settle on the closest anchor when the offset lies within half a pixel of it.
                val offsetState = this.offsetState
                val closest = anchors().closestAnchor(offsetState.floatValue)
                if (closest != null && abs(offsetState.floatValue - anchors().positionOf(closest)) <= 0.5f && confirmValueChange.invoke(closest)) {
                    setCurrentValue(closest)
                }
            }
        } else {
            setCurrentValue(targetValue)
        }
    }

    /**
     * Returns currentValue when the offset sits on its anchor or that anchor has no position;
     * otherwise enough velocity, or distance past positionalThreshold of the gap, picks the
     * neighbouring anchor.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchors = anchors()
        val currentAnchorPosition = anchors.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold.invoke()
        if (currentAnchorPosition != offset && !currentAnchorPosition.isNaN()) {
            val positionalThreshold = this.positionalThreshold
            if (currentAnchorPosition < offset) {
                if (velocity >= velocityThresholdPx) {
                    return anchors.closestAnchorInDirection(offset, true)!!
                }
                val upper = anchors.closestAnchorInDirection(offset, true)!!
                // Example with positionalThreshold halving its input: current at 0, upper at 100
                // gives 50, so a slow drag to 60 returns the upper anchor while 40 stays.
                if (!(offset < abs(abs(positionalThreshold.invoke(abs(anchors.positionOf(upper) - currentAnchorPosition))) + currentAnchorPosition))) {
                    return upper
                }
            } else {
                if (velocity <= -velocityThresholdPx) {
                    return anchors.closestAnchorInDirection(offset, false)!!
                }
                val lower = anchors.closestAnchorInDirection(offset, false)!!
                val relativeThreshold = abs(currentAnchorPosition - abs(positionalThreshold.invoke(abs(currentAnchorPosition - anchors.positionOf(lower)))))
                // Example with halving: current 100, lower 0 gives threshold 50, so offset 40
                // returns the lower anchor; current 0, lower -100, offset -60 exceeds 50 in
                // magnitude and also moves.
                if (if (offset < 0.0f) !(abs(offset) < relativeThreshold) else !(offset > relativeThreshold)) {
                    return lower
                }
            }
        }
        return currentValue
    }

    fun anchors(): AnchoredSetHolder {
        return anchorsState.value as AnchoredSetHolder
    }

    fun requireOffset(): Float {
        val offsetState = this.offsetState
        if (!offsetState.floatValue.isNaN()) {
            return offsetState.floatValue
        }
        // If j2_2.b returns, 0 is reported as the offset.
        j2_2.b("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return 0.0f
    }

    fun setCurrentValue(value: Any?) {
        currentValueState.value = value
    }

    fun setDragTarget(value: Any?) {
        dragTargetState.value = value
    }
}
