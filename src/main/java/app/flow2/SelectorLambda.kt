/*
 * A three-argument function whose body is chosen by variant. Variant 0 turns the second argument's
 * c into a t1.b_2 and hands it to callback. Variants 1 and 2 call W on the composer with a fixed
 * key, read a stored object with K, and store a new object through h0 only when needed. They then
 * call q(false) and return the object, so a later call can return the same object.
 */
@file:Suppress("UNCHECKED_CAST")

package app.flow2

import kotlin.jvm.internal.Lambda

class SelectorLambda(
    @JvmField val callback: Function1<Any?, Any?>?,
    @JvmField val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // Only the second argument's c reaches callback; the first argument and the
                // third's a are read just for their casts, which throw on wrong types.
                p1 as f2.s_2
                val current = p2 as f2.s_2
                (p3 as t1.b_2).a
                val position = current.c
                callback!!.invoke(t1.b_2(position))
                return Unit
            }
            1 -> {
                p1 as n1.p_2
                val composer = p2 as a1.s_2
                (p3 as Number).toInt()
                // Each branch passes its own fixed number to W, and the two numbers differ between
                // variants 1 and 2.
                composer.W(374375707)
                var element = composer.K()
                // A new f2.y_2 is made only when the stored slot holds androidx.compose.runtime.Composer.Empty. Otherwise the
                // stored one is reused, with its callback reassigned and c cleared on every call.
                if (element === androidx.compose.runtime.Composer.Empty) {
                    element = f2.y_2()
                    composer.h0(element)
                }
                val pointerState = element as f2.y_2
                pointerState.b = callback
                val scope = pointerState.c
                if (scope != null) {
                    scope.b = null
                }
                pointerState.c = null
                composer.q(false)
                return pointerState
            }
            else -> {
                p1 as n1.p_2
                val composer = p2 as a1.s_2
                (p3 as Number).toInt()
                // Unlike variant 1, a stored g0.a0_2 is replaced whenever composer.g returns true
                // for the callback, because the callback is fixed at construction here and not
                // reassigned.
                composer.W(-1608161351)
                val callback = this.callback
                val changed = composer.g(callback)
                var element = composer.K()
                if (changed || element === androidx.compose.runtime.Composer.Empty) {
                    element = g0.a0_2(callback)
                    composer.h0(element)
                }
                // When the slot is reused, the returned object still holds the callback it was
                // built with.
                val derivedState = element as g0.a0_2
                composer.q(false)
                return derivedState
            }
        }
    }
}
