/*
 * Animates the snap offset toward the anchor position of a target, using the state's current
 * animation spec and the given starting velocity. Each animated value is handed to OffsetUpdate
 * together with a Ref that holds the previous value.
 */
package draggable

import animation.AnimateHelper
import app.automation.SnapOffsetState
import app.ui.lambdas.OffsetUpdate
import kotlin.jvm.internal.Ref

class AnchoredDragSuspendLambda(
    private val state: SnapOffsetState,
    private val velocity: Float,
) : suspend (PointerNode, ConversationChannelUnknownCreator, Any?) -> Unit {
    override suspend fun invoke(scope: PointerNode, anchors: ConversationChannelUnknownCreator, target: Any?) {
        val targetOffset = anchors.positionOf(target)
        // A NaN position means the target has no anchor, so the offset is left unchanged and
        // nothing animates.
        if (!targetOffset.isNaN()) {
            val previous = Ref.FloatRef()
            // An unset offset starts the animation from zero.
            val startOffset = if (state.offset.floatValue.isNaN()) {
                0.0f
            } else {
                state.offset.floatValue
            }
            // The Ref is seeded with the start offset, so OffsetUpdate's first step begins from
            // that value.
            previous.element = startOffset
            val animationSpec = state.animationSettings.current.spec
            AnimateHelper.animate(
                startOffset,
                targetOffset,
                velocity,
                animationSpec,
                OffsetUpdate(scope, previous, 1),
            )
        }
    }
}
