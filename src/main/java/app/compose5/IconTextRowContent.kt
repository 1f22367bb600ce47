/*
 * Emits one layout node holding an optional leading icon, a text and an optional trailing icon,
 * all read from constructor properties each time invoke runs. The node receives its measure
 * policy, the composer's locals and its padded modifier before any child is added. The text has
 * layout weight 1 without fill, so it gets the space the icons leave. Only the trailing icon
 * receives an enabled flag and a click callback.
 */
package app.compose5

import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * A null icon adds no child, but its branch still calls W and the later q(false), so the call
 * pattern is the same either way.
 */
class IconTextRowContent(
    val leadingIcon: y1.c_2?,
    val leadingIconTint: Long,
    val text: String,
    val textColor: Long,
    val maxLines: Int,
    val trailingIcon: y1.c_2?,
    val trailingIconEnabled: Boolean,
    val trailingIconTint: Long,
    val onTrailingClick: Function0<Unit>,
) : Function2<a1.s_2, Int, Unit> {

    override fun invoke(composer: a1.s_2, p: Int) {
        // N gets the low bit of p and whether p's two low bits differ from 2; for p = 2 the second
        // argument is false, and when N returns false only Q is called.
        if (composer.N(p and 1, (p and 3) != 2)) {
            val modifierCompanion = n1.m_2.b
            // Top and bottom both use rowVerticalPadding, while start and end each have their own
            // value.
            val modifier = androidx.compose.foundation.layout.a_2.p(
                modifierCompanion,
                MetaConnectCallbacks.rowStartPadding,
                MetaConnectCallbacks.rowVerticalPadding,
                MetaConnectCallbacks.rowEndPadding,
                MetaConnectCallbacks.rowVerticalPadding,
            )
            val rowMeasurePolicy = g0.w1_2.a(g0.j_2.a, n1.c_2.k, composer, 48)
            val compositeKeyHash = java.lang.Long.hashCode(composer.S)
            val compositionLocalMap0 = composer.m()
            val modifier2 = n1.a_2.c(composer, modifier)
            val composeNodeSetters1 = l2.k_2.b
            composer.a0()
            if (composer.R) {
                composer.l(composeNodeSetters1)
            } else composer.k0()
            a1.c_2.i(composer, rowMeasurePolicy, l2.k_2.f)
            a1.c_2.i(composer, compositionLocalMap0, l2.k_2.e)
            val composeNodeSetters2 = l2.k_2.g
            // compositeKeyHash is passed to w0.s1_2.l only when R is true or K() returns a
            // different value.
            if (composer.R || composer.K() != compositeKeyHash) {
                w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, composeNodeSetters2)
            }
            a1.c_2.i(composer, modifier2, l2.k_2.d)
            val painter1 = leadingIcon
            if (painter1 != null) {
                composer.W(-1198076510)
                // Passes false and null where the trailing call passes trailingIconEnabled and
                // onTrailingClick.
                ComposeComponentsKt.RowIcon(
                    androidx.compose.foundation.layout.a_2.q(
                        modifierCompanion,
                        MetaConnectCallbacks.leadingIconStartPadding,
                        0.0f,
                        MetaConnectCallbacks.leadingIconEndPadding,
                        0.0f,
                        10,
                    ),
                    painter1,
                    false,
                    leadingIconTint,
                    null,
                    composer,
                    6,
                )
            } else {
                composer.W(-1201565064)
            }
            composer.q(false)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, false) is weight 1 with fill off, so the text may end up
            // narrower than its share; the padding is applied after the weight.
            val textModifier = androidx.compose.foundation.layout.a_2.q(
                LayoutWeightElement(1.0f, false),
                MetaConnectCallbacks.textStartPadding,
                0.0f,
                MetaConnectCallbacks.textEndPadding,
                0.0f,
                10,
            )
            val state0 = (composer.k(u0.b5.b) as u0.a5_2).j
            // maxLines is forwarded unchanged; apart from the color and the style read from
            // u0.b5.b, every other argument is a fixed literal.
            u0.z4_2.b(
                text,
                textModifier,
                textColor,
                0L,
                null,
                0L,
                null,
                0L,
                2,
                false,
                maxLines,
                0,
                null,
                state0,
                composer,
                0,
                48,
                55288,
            )
            val painter2 = trailingIcon
            if (painter2 != null) {
                composer.W(-1197102335)
                ComposeComponentsKt.RowIcon(
                    androidx.compose.foundation.layout.a_2.q(
                        modifierCompanion,
                        MetaConnectCallbacks.trailingIconStartPadding,
                        0.0f,
                        MetaConnectCallbacks.trailingIconEndPadding,
                        0.0f,
                        10,
                    ),
                    painter2,
                    trailingIconEnabled,
                    trailingIconTint,
                    onTrailingClick,
                    composer,
                    6,
                )
            } else {
                composer.W(-1201565064)
            }
            composer.q(false)
            composer.q(true)
        } else composer.Q()
    }
}
