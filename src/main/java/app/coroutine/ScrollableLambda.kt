/*
 * Produces a modifier during composition, with two modes fixed by the constructor. Kind 0 builds
 * it through androidx.compose.foundation.d_2.a from a label, a callback and an enabled flag; kind
 * 1 builds it through androidx.compose.foundation.gestures.a_2.b from a state, its orientation and
 * layout direction. Both modes reuse the label and callback fields for whatever objects their
 * constructor received, so each branch casts them back. Each W call is matched by q(false) before
 * returning, and remembered values come from K, with a fresh value created only when K returns
 * Composer.Empty or a key check through g reports a change.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class ScrollableLambda : Lambda<n1.p_2>, (n1.p_2, a1.s_2, Int) -> n1.p_2 {
    val callback: Any?
    val enabled: Boolean
    val kind: Int
    val label: Any?
    constructor(label: String, callback: () -> Unit, enabled: Boolean) : super(3) {
        this.kind = 0
        this.enabled = enabled
        this.label = label
        this.callback = callback
    }
    /**
     * Kind 1 reuses label for the state and callback for orientation, which is later passed on as
     * the e0.i_2 argument.
     */
    constructor(state: p0.w1_2, enabled: Boolean, orientation: e0.i_2?) : super(3) {
        this.kind = 1
        this.enabled = enabled
        this.label = state
        this.callback = orientation
    }

    override fun invoke(modifier: n1.p_2, composer: a1.s_2, changed: Int): n1.p_2 {
        when (kind) {
            0 -> {
                composer.W(-756081143)
                val localValue = composer.k(androidx.compose.foundation.e_2.a) as a0.g1_2?
                val interactionSource = if (localValue is a0.m1_2) {
                    composer.W(617653824)
                    composer.q(false)
                    null
                } else {
                    composer.W(617786442)
                    var remembered = composer.K()
                    if (remembered == androidx.compose.runtime.Composer.Empty) {
                        remembered = g6.a_2.h(composer)
                    }
                    composer.q(false)
                    remembered as e0.i_2?
                }
                val label = label as String
                val callback = callback as () -> Unit
                val result = androidx.compose.foundation.d_2.a(
                    n1.m_2.b, interactionSource, localValue, enabled, label, null, callback
                )
                composer.q(false)
                return result
            }
            else -> {
                val state = label as p0.w1_2
                val orientationState = state.f
                composer.W(805428266)
                val layoutDirection = composer.k(m2.j1_2.n)
                val rtl = j3.m_2.Rtl
                val active = true
                val isRtl = if (layoutDirection == rtl) 1 else 0
                // natural is false only when orientation is not Vertical and the layout is
                // right-to-left; for example, horizontal with Rtl gives false, and horizontal with
                // left-to-right gives true.
                val natural = if ((orientationState.value as c0.j1_2) == c0.j1_2.Vertical || (isRtl == 0)) {
                    true
                } else {
                    false
                }

                // The a0.x_2 callback is rebuilt only when state changed or the slot is still
                // empty, then stored with h0 for later compositions.
                val stateChanged = composer.g(state)
                var rememberedCallback = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (stateChanged || rememberedCallback == empty) {
                    rememberedCallback = a0.x_2(state, 27)
                    composer.h0(rememberedCallback)
                }
                val updatedCallback = androidx.compose.runtime.d_2.k(rememberedCallback as (Any?) -> Any?, composer)
                var rememberedHolder = composer.K()
                // Unlike the callback, the holder is checked only for emptiness, so here it is
                // created once, around the first updatedCallback.
                if (rememberedHolder == empty) {
                    val wrapped = c0.i2_2(updatedCallback, 0)
                    val holder = c0.p_2(wrapped)
                    composer.h0(holder)
                    rememberedHolder = holder
                }
                val holder = rememberedHolder as c0.h2_2
                // Uses or rather than ||, so the second g call runs even when the first already
                // reports a change; a change in either rebuilds the drag state.
                val changedAny = composer.g(holder) or composer.g(state)
                var rememberedDragState = composer.K()
                if (changedAny || rememberedDragState == empty) {
                    rememberedDragState = p0.u1_2(holder, state)
                    composer.h0(rememberedDragState)
                }
                // The enabled argument is false when enabled is off or state.b is exactly 0.0f, so
                // b = 0.0f disables dragging even when enabled is true.
                val result = androidx.compose.foundation.gestures.a_2.b(
                    rememberedDragState as p0.u1_2,
                    orientationState.value as c0.j1_2,
                    if (!enabled || state.b.floatValue == 0.0f) false else active,
                    natural,
                    callback as e0.i_2?
                )
                composer.q(false)
                return result
            }
        }
    }
}
