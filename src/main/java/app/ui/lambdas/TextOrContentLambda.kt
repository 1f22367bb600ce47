/*
 * Composable lambda whose kind decides between showing textState as a string and treating it as
 * composable content inside a single layout node. textState holds a String for kind 0 and a
 * Function2 for any other kind. Both kinds skip their work through composer.Q when composer.N
 * returns false for the changed bits.
 */
package app.ui.lambdas

import button.BlockMapper

class TextOrContentLambda(
    val textState: a1.l1_2,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a1.s_2
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                } else if (ce0.k_2.x0(textState.value as CharSequence)) {
                    composer.W(-1548950640)
                    composer.q(false)
                } else {
                    composer.W(-327061465)
                    AlertDialogButton.text(textState.value as String?, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.q(false)
                }
            }
            else -> {
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                } else {
                    var blur = composer.K()
                    // BlockMapper(16) is created only when the slot holds Composer.Empty and is
                    // then stored with h0, so later compositions reuse the same instance.
                    if (blur === androidx.compose.runtime.Composer.Empty) {
                        blur = BlockMapper(16)
                        composer.h0(blur)
                    }
                    val blurFn = blur as Function1<Any?, Unit>
                    val modifier = t2.m_2.b(n1.m_2.b, false, blurFn)
                    val measurePolicy = g0.q_2.d(n1.c_2.a, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.S)
                    val currentCompositionLocals = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val factory = l2.k_2.b

                    // Same node order as for kind 0: a0, then l(factory) or k0 depending on
                    // composer.R, then the four setters.
                    composer.a0()
                    if (composer.R) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }

                    a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                    a1.c_2.i(composer, currentCompositionLocals, l2.k_2.e)
                    val setHash = l2.k_2.g
                    if (!composer.R && composer.K() == compositeKeyHash) {
                        // hash already stored
                    } else {
                        ComposeSetterHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)

                    // The stored content, which may be null, is passed with the composer to
                    // qc.a_2.r.
                    qc.a_2.r(0, textState.value as Function2<Any?, Any?, Any?>?, composer, true)
                }
            }
        }
        return Unit
    }
}
