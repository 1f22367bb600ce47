/*
 * Drives a wheel scroll toward targetValue inside a scrolling scope, looping while a newer event
 * is pending. When the event is not immediate and the remaining distance reaches
 * absPropelMaxVelocity, one step of that size is dispatched at once and the rest is animated with
 * a linear tween of at most 100. Otherwise the whole remainder is dispatched directly. The Ref
 * fields are shared with NextEventCheck and WheelScrollLogic.awaitNextEvent, which can move the
 * target or replace the latest event, and their results set pending.
 */
package app.flow2

import app.animation.AnimationStates
import app.animation.Animations
import app.animation.Easings
import app.animation.ValueAnimationState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class FlingAnimationLambda(
    val targetValue: Ref.FloatRef,
    val animationState: Ref.ObjectRef<Any?>,
    val latestEvent: Ref.ObjectRef<Any?>,
    val absPropelMaxVelocity: Float,
    val scroller: WheelScrollLogic,
    val availableVelocity: Float,
    val scrollingState: ScrollingState
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        val scope = p1 as ScrollingScope
        val pending = Ref.BooleanRef()
        pending.element = true
        while (pending.element) {
            // Cleared before each pass, so the loop ends unless the frame check or the wait
            // reports another event.
            pending.element = false
            val delta = targetValue.element -
                ((animationState.element as ValueAnimationState).valueState.value as Number).toFloat()
            if (!(latestEvent.element as WheelScrollEvent).immediate) {
                if (!(Math.abs(delta) < absPropelMaxVelocity)) {
                    val step = Math.signum(delta) * absPropelMaxVelocity
                    WheelScrollLogic.dispatchScroll(scroller, scope, step)
                    val current = animationState.element as ValueAnimationState
                    val next = AnimationStates.copy(current, (current.valueState.value as Number).toFloat() + step)
                    animationState.element = next
                    // Duration is the distance left after the step divided by availableVelocity.
                    // Target 300, value 0, step 100 and availableVelocity 5 give 200 / 5 = 40, so
                    // the later wait is 50 - 40 = 10.
                    var duration = (Math.abs(targetValue.element - (next.valueState.value as Number).toFloat()) /
                        availableVelocity).roundToInt()
                    // animation length is capped at 100
                    if (duration > 100) {
                        duration = 100
                    }
                    val state = animationState.element as ValueAnimationState
                    val target = targetValue.element
                    val check = NextEventCheck(scroller, latestEvent, targetValue, scrollingState, pending)
                    val lastValue = Ref.FloatRef()
                    lastValue.element = (state.valueState.value as Number).toFloat()
                    Animations.animateTo(
                        state,
                        target,
                        AnimationStates.tween(duration, easing = Easings.linear),
                        true,
                        AnimationStepLambda(lastValue, scroller, scope, check)
                    )
                    // If NextEventCheck already set pending during the animation, the wait is
                    // skipped and the loop runs again.
                    if (!pending.element) {
                        pending.element = WheelScrollLogic.awaitNextEvent(
                            scroller, latestEvent, targetValue, scrollingState, animationState, 50L - duration
                        ) as Boolean
                    }
                    continue
                }
            }
            WheelScrollLogic.dispatchScroll(scroller, scope, delta)
            pending.element = WheelScrollLogic.awaitNextEvent(
                scroller, latestEvent, targetValue, scrollingState, animationState, 50L
            ) as Boolean
        }
        return Unit
    }
}
