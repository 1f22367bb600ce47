/*
 * Draws a row holding an optional countdown followed by a chevron icon labelled with the
 * pause-automation string and tinted from the theme colors. The color is fixed at construction and
 * decides whether the countdown is drawn. When composer.N reports nothing to redraw, the body is
 * skipped and composer.Q() is called.
 */
package app.profile.ui

import app.callbacks.s_2
import com.evrilin.R
import app.connection.ComposeSupport
import g0.w1_2
import countdown.CountdownContent
import filter.combinators.p_2
import app.ui.theme3.AppColors
import theme.ThemeLocals
import app.ui.b2_2
import app.ui.lambdas.s1_2

class PauseAutomationButton(val color: Long) : (p_2, s_2, Int) -> Unit {

    override fun invoke(modifier: p_2, composer: s_2, changed: Int) {
        var dirty = changed
        // When the low bits of changed are clear, composer.g(modifier) picks 4 or 2 to merge into
        // dirty before the skip check.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.g(modifier)) 4 else 2
        }
        // The whole row is emitted only when this check passes. Otherwise the previously emitted
        // content is kept.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // Row layout node: measure policy, locals, key hash and modifier are set on the new or reused node
            val measurePolicy = w1_2.a(g0.j_2.a, n1.c_2.j, composer, 0)
            val compositeKeyHash = composer.S.hashCode()
            val localMap = composer.m()
            val materializedModifier = n1.a_2.c(composer, modifier)
            val constructor = l2.k_2.b
            composer.a0()
            // On insertion a new node is created from the constructor. Otherwise the existing node
            // is reused, and the setters below update it either way.
            if (composer.R) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            a1.c_2.i(composer, measurePolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setCompositeKeyHash = l2.k_2.g
            // The key hash is written only for a new node or when the stored hash differs, which
            // avoids redundant writes on recomposition.
            if (composer.R || composer.K() != compositeKeyHash) {
                s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1.c_2.i(composer, materializedModifier, l2.k_2.d)
            // A color of 0L means no countdown. Each branch passes its own key to composer.W, and
            // both are followed by composer.q(false).
            if (color != 0L) {
                composer.W(1719064568)
                CountdownContent.Content(color, composer, 48)
            } else {
                composer.W(1711935219)
            }
            composer.q(false)
            val iconModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.a_2.q(n1.m_2.b, 8f, 0f, 0f, 0f, 14),
                16f
            )
            val painter = ComposeSupport.iconPainter(R.drawable.ic_chevron_right, 0, composer)
            val tint = (composer.k(ThemeLocals.LocalColors) as AppColors).iconTint()
            b2_2.a(
                painter,
                i8.g_2.D(R.string.conversation_qa_pause_automation, composer),
                iconModifier,
                tint,
                composer,
                384,
                0
            )
            // Closes the row node opened above, after the icon has been emitted inside it.
            composer.q(true)
        } else {
            composer.Q()
        }
    }
}
