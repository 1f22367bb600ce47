/*
 * Tracks a dragged offset that settles on a set of anchors, using cells for the offset, the
 * velocity, the current and target anchor, and the anchor set. The first constructor builds that
 * live state; the other three only store dependency objects in the same Any? slots. drag and
 * dragToTarget run a block under the DragMutex through runInScope. They then snap currentAnchor to
 * the nearest anchor when the final offset lies within 0.5 of it and onAnchorCheck approves.
 * computeTargetAnchor picks where a release should settle from offset, velocity and thresholds.
 */
package app.automation

import anchoreddrag.AnchorSet
import anchoreddrag.AnchoredStateLambda
import anchoreddrag.DragMutex
import anchoreddrag.DragScopeHolder
import anchoreddrag.MutexDragLambda
import androidx.compose.runtime.d_2
import app.factory.ScopedBinding
import app.di.FactoryBinding
import app.di.InstanceBinding
import app.di.ProviderBinding
import bindings.LazyBinding
import app.compose.FensaLiaCallbackFunction
import collectionutil.EmptyValueMap
import collectionutil.maxOrNullOf
import com.braze.j2_2
import coroutinesupport.runInScope
import dragblocks.AnchoredDragBlock
import draggable.DraggableHandle
import app.ui.CollectingSuspendLambda
import app.flow.ops.ServiceProvider
import injection.SingletonBinding
import app.coroutine.ActionSource
import material.AnchorValue
import modules.ModuleBinding
import app.download.RepositoryBinding
import app.callbacks.ComposerEmptyMarker
import runtimestate.SnapshotFloatCell
import runtimestate.SnapshotValueCell
import screens.ScreenCallbacks
import targetblocks.TargetDragBlock
import app.lambdas2.MultiTaskThunk
import wiring.ComponentBinding
import kotlin.math.abs

/**
 * Anchored offset state. The other constructors reuse the same slots to hold plain dependencies.
 */
class SnapOffsetState {
    /**
     * The slots are typed Any? so that every constructor can fill them. A member's cast throws
     * ClassCastException when its slot holds a different type.
     */
    val spec: Any?
    val targetValueState: Any?
    val closestValueState: Any?
    val offsetState: Any?
    val velocityState: Any?
    val targetAnchor: Any?
    val anchorsState: Any?
    val onSettled: Any?
    val anchorSpec: Any?
    val onAnchorCheck: Any?
    val mutex: Any?
    val dragState: Any?
    val dragScope: Any?
    val currentAnchor: Any?

    constructor(
        initialValue: AnchorValue?,
        spec: FensaLiaCallbackFunction?,
        onSettled: Function0<*>?,
        anchorSpec: MultiTaskThunk?,
        onAnchorCheck: Function1<*, *>?,
    ) {
        this.spec = spec
        this.onSettled = onSettled
        this.anchorSpec = anchorSpec
        this.onAnchorCheck = onAnchorCheck
        // The lock is created per instance and handed to each MutexDragLambda built in drag and
        // dragToTarget.
        mutex = DragMutex()
        dragState = DraggableHandle(this)
        currentAnchor = d_2.j(initialValue)
        targetValueState = d_2.e(AnchoredStateLambda(this, 0))
        closestValueState = d_2.e(AnchoredStateLambda(this, 1))
        // The offset starts at NaN, meaning not yet placed: currentOffset returns 0 for it, and
        // coerceOffset starts from 0.
        offsetState = d_2.f(Float.NaN)
        d_2.d(ComposerEmptyMarker, AnchoredStateLambda(this, 2))
        velocityState = d_2.f(0.0f)
        targetAnchor = d_2.j(null)
        anchorsState = d_2.j(AnchorSet(EmptyValueMap))
        dragScope = DragScopeHolder(this)
    }

    /**
     * Only stores the given bindings; no lock, drag handle or drag scope is created here.
     */
    constructor(
        spec: FactoryBinding?,
        targetValueState: ScopedBinding?,
        closestValueState: ScopedBinding?,
        offsetState: RepositoryBinding?,
        velocityState: ScopedBinding?,
        targetAnchor: InstanceBinding?,
        anchorsState: InstanceBinding?,
        onSettled: SingletonBinding?,
        anchorSpec: SingletonBinding?,
        onAnchorCheck: LazyBinding?,
        mutex: FactoryBinding?,
        dragState: ProviderBinding?,
        dragScope: ComponentBinding?,
        currentAnchor: ProviderBinding?,
    ) {
        this.spec = spec
        this.targetValueState = targetValueState
        this.closestValueState = closestValueState
        this.offsetState = offsetState
        this.velocityState = velocityState
        this.targetAnchor = targetAnchor
        this.anchorsState = anchorsState
        this.onSettled = onSettled
        this.anchorSpec = anchorSpec
        this.onAnchorCheck = onAnchorCheck
        this.mutex = mutex
        this.dragState = dragState
        this.dragScope = dragScope
        this.currentAnchor = currentAnchor
    }

    /**
     * Stores the same kinds of slots as the previous constructor, in a different parameter order;
     * each argument goes to the slot of the same name.
     */
    constructor(
        spec: ServiceProvider?,
        currentAnchor: ModuleBinding?,
        targetValueState: ServiceProvider?,
        closestValueState: ModuleBinding?,
        offsetState: ModuleBinding?,
        velocityState: ModuleBinding?,
        targetAnchor: ServiceProvider?,
        anchorsState: ProviderBinding?,
        onSettled: SingletonBinding?,
        dragScope: ServiceProvider?,
        anchorSpec: SingletonBinding?,
        onAnchorCheck: ProviderBinding?,
        mutex: ScopedBinding?,
        dragState: FactoryBinding?,
    ) {
        this.spec = spec
        this.currentAnchor = currentAnchor
        this.targetValueState = targetValueState
        this.closestValueState = closestValueState
        this.offsetState = offsetState
        this.velocityState = velocityState
        this.targetAnchor = targetAnchor
        this.anchorsState = anchorsState
        this.onSettled = onSettled
        this.dragScope = dragScope
        this.anchorSpec = anchorSpec
        this.onAnchorCheck = onAnchorCheck
        this.mutex = mutex
        this.dragState = dragState
    }

    /**
     * Stores callbacks in the slots; only velocityState may be null here.
     */
    constructor(
        spec: Function1<*, *>,
        onSettled: Function0<*>,
        anchorSpec: Function0<*>,
        onAnchorCheck: Function0<*>,
        mutex: Function0<*>,
        dragState: Function0<*>,
        currentAnchor: Function0<*>,
        targetValueState: Function0<*>,
        closestValueState: Function0<*>,
        offsetState: Function0<*>,
        velocityState: ScreenCallbacks?,
        targetAnchor: Function1<*, *>,
        anchorsState: Function1<*, *>,
        dragScope: Function0<*>,
    ) {
        this.spec = spec
        this.onSettled = onSettled
        this.anchorSpec = anchorSpec
        this.onAnchorCheck = onAnchorCheck
        this.mutex = mutex
        this.dragState = dragState
        this.currentAnchor = currentAnchor
        this.targetValueState = targetValueState
        this.closestValueState = closestValueState
        this.offsetState = offsetState
        this.velocityState = velocityState
        this.targetAnchor = targetAnchor
        this.anchorsState = anchorsState
        this.dragScope = dragScope
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun drag(priority: ActionSource?, block: CollectingSuspendLambda?) {
        // onAnchorCheck must return a Boolean for each proposed anchor, or the cast in the finally
        // block throws.
        val confirm = onAnchorCheck as Function1<Any?, *>
        val offset = offsetState as SnapshotFloatCell
        try {
            val lock = mutex as DragMutex
            // The block is wrapped in AnchoredDragBlock and MutexDragLambda, together with the
            // priority and this instance's lock, before runInScope executes it.
            runInScope(MutexDragLambda(priority, lock, AnchoredDragBlock(8, this, block, null), null))
        } finally {
            // Snap to the closest anchor when the drag ended close enough to it and the change is allowed
            val closest = anchors.closestAnchor(offset.floatValue)
            // This check runs even when the drag throws or is cancelled. Example: an offset of
            // 99.7 with the closest anchor at 100 leaves a gap of 0.3, inside the tolerance, so
            // the anchor is set if approved. At 99.4 the gap is 0.6, and currentAnchor stays as it
            // was.
            if (closest != null && abs(offset.floatValue - anchors.offsetOf(closest)) <= 0.5f &&
                confirm.invoke(closest) as Boolean
            ) {
                setCurrentAnchor(closest)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun dragToTarget(target: Any?, priority: ActionSource?, block: Function4<*, *, *, *, *>?) {
        val confirm = onAnchorCheck as Function1<Any?, *>
        val offset = offsetState as SnapshotFloatCell
        // A target missing from the anchor positions skips the drag entirely and becomes
        // currentAnchor directly, without an onAnchorCheck call.
        if (anchors.positions.containsKey(target)) {
            try {
                val lock = mutex as DragMutex
                runInScope(MutexDragLambda(priority, lock, TargetDragBlock(this, target, block, null, 4), null))
            } finally {
                // targetAnchor is cleared before the snap check, whether the drag completed or
                // failed.
                setTargetAnchor(null)
                // Snap to the closest anchor when the drag ended close enough to it and the change is allowed
                val closest = anchors.closestAnchor(offset.floatValue)
                if (closest != null && abs(offset.floatValue - anchors.offsetOf(closest)) <= 0.5f &&
                    confirm.invoke(closest) as Boolean
                ) {
                    setCurrentAnchor(closest)
                }
            }
        } else {
            setCurrentAnchor(target)
        }
    }

    /**
     * Returns anchor unchanged when the offset already equals its position or its position is NaN.
     * Otherwise, a fling at or beyond the velocity threshold jumps to the neighbour in the
     * direction of movement. A slower release moves there only once the offset passes the limit
     * computed from spec.
     */
    fun computeTargetAnchor(offset: Float, velocity: Float, anchor: Any?): Any? {
        val threshold = spec as FensaLiaCallbackFunction
        val anchorsVal = anchors
        val anchorOffset = anchorsVal.offsetOf(anchor)
        // onSettled is called here as a no-argument supplier of the velocity threshold, so it must
        // return a Number.
        val velocityThreshold = ((onSettled as Function0<*>).invoke() as Number).toFloat()
        if (anchorOffset != offset && !anchorOffset.isNaN()) {
            if (anchorOffset < offset) {
                // Moving forward: a fast fling goes straight to the next anchor
                if (velocity >= velocityThreshold) {
                    // The !! throws NullPointerException if closestAnchorTowards finds no anchor
                    // on that side.
                    return anchorsVal.closestAnchorTowards(offset, true)!!
                }
                val upper = anchorsVal.closestAnchorTowards(offset, true)!!
                // Example: anchor at 0, upper at 100, and spec returning 50 for the distance 100
                // give a limit of |50 + 0| = 50. An offset of 40 keeps the current anchor; an
                // offset of 60 returns upper.
                if (!(offset < abs(
                        abs((threshold.invoke(abs(anchorsVal.offsetOf(upper) - anchorOffset)) as Number).toFloat()) +
                            anchorOffset
                    ))
                ) {
                    return upper
                }
            } else {
                // Moving backward: a fast fling goes straight to the previous anchor
                if (velocity <= -velocityThreshold) {
                    return anchorsVal.closestAnchorTowards(offset, false)!!
                }
                val lower = anchorsVal.closestAnchorTowards(offset, false)!!
                // Example: anchor at 100, lower at 0, and spec returning 50 for 100 give distance
                // = |100 - 50| = 50. An offset of 40 returns lower; an offset of 60 keeps the
                // anchor.
                val distance = abs(
                    anchorOffset -
                        abs((threshold.invoke(abs(anchorOffset - anchorsVal.offsetOf(lower))) as Number).toFloat())
                )
                // For a negative offset its magnitude is compared instead, so an offset of -40
                // against a distance of 50 keeps the anchor.
                if (if (offset < 0.0f) !(abs(offset) < distance) else !(offset > distance)) {
                    return lower
                }
            }
        }
        return anchor
    }

    /**
     * The anchor set is read from its cell on every access, so callers see the latest anchors.
     */
    val anchors: AnchorSet
        get() = (anchorsState as SnapshotValueCell).value as AnchorSet

    fun coerceOffset(delta: Float): Float {
        val offset = offsetState as SnapshotFloatCell
        // A NaN offset counts as 0. Example: with anchors at 0 and 100, an offset of 30 and a
        // delta of 100 give 130, which is clamped to 100.
        val target = (if (offset.floatValue.isNaN()) 0f else offset.floatValue) + delta
        val min = anchors.minOffset()
        val max = maxOrNullOf(anchors.positions.values)
        // With no positions, max is NaN. Every comparison against NaN is false, so only the lower
        // bound min applies.
        return target.coerceIn(min, max ?: Float.NaN)
    }

    val currentOffset: Float
        get() {
            val offset = offsetState as SnapshotFloatCell
            // A NaN value means the offset was never set. In that case j2_2.b receives the
            // message, and 0 is returned instead of NaN.
            if (!offset.floatValue.isNaN()) return offset.floatValue
            j2_2.b("The offset was read before being initialized. Did you " +
                    "access the offset in a phase before layout, like effects or composition?")
            return 0f
        }

    /**
     * Setting the cell changes the anchor directly, without onAnchorCheck; drag and dragToTarget
     * consult the check before they call this.
     */
    fun setCurrentAnchor(anchor: Any?) {
        (currentAnchor as SnapshotValueCell).value = anchor
    }

    fun setTargetAnchor(anchor: Any?) {
        (targetAnchor as SnapshotValueCell).value = anchor
    }
}
