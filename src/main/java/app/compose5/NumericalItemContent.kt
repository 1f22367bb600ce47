/*
 * Emits an image on a background color, an optional 24 by 24 icon, a title, and then either the
 * description text or a g0.b_2.b element. Each child is placed through p3.q_2.a with a reference
 * taken from state and a constraint block. state.e() runs before anything is placed, and onChanged
 * fires afterwards only if state.b changed during the pass. Each constraint block lives in a
 * composer slot and is rebuilt only when a value it captures changes. The later blocks capture
 * iconRes and the earlier references, so adding or removing the icon rebuilds the title and
 * description placement.
 */
package app.compose5

import app.bundle.util.LinearBarcodeWriter
import app.chat.invideomessage.ConstraintBlock
import app.connection.ComposeSupport
import app.glide.GlideModifier
import app.glide.GlideModifierDefaults
import app.image.AvatarImageKt
import app.ui.theme2.ThemeSwitcher
import app.ui.theme3.AppColors
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches Function2: invoke takes the composer and the flag bits.
 */
class NumericalItemContent(
    val state: p3.q_2,
    val onChanged: () -> Unit,
    val backgroundColor: Long,
    val icon: LinearBarcodeWriter,
    val iconRes: Int?,
    val title: String,
    val description: String,
) : Lambda<Unit>(2), Function2<a1.s_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: a1.s_2, p: Int) {
        // Composition is skipped only when p and 0xb equals 2 and z() returns true. For example, p
        // = 3 gives 3 xor 2 = 1, so that pass always composes.
        if (!((((p and 0xb) xor 2) == 0) && composer.z())) {
            val state = this.state
            // Compared again after composing to tell whether the constraints changed
            val helpersHash = state.b
            state.e()
            composer.W(77937354)
            val refs = state.d().b as p3.q_2
            val anchor = refs.c()
            // The second result is not kept, but the call stays so the five c() calls keep their
            // order.
            refs.c()
            val centerAnchor = refs.c()
            val anchor4 = refs.c()
            val anchor5 = refs.c()
            var constraintSegmentGetter = composer.K()
            val empty = androidx.compose.runtime.Composer.Empty
            // On first composition the slot holds Composer.Empty, so KeyDispatchFunction.INSTANCE
            // is stored through h0; later passes reuse the stored value.
            if (constraintSegmentGetter === empty) {
                constraintSegmentGetter = KeyDispatchFunction.INSTANCE
                composer.h0(constraintSegmentGetter)
            }
            val modifierCompanion = n1.m_2.b
            val imageModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        p3.q_2.a(
                            modifierCompanion,
                            anchor,
                            constraintSegmentGetter as Function1<Any?, Unit>
                        ),
                        1.0f,
                    ),
                    1.864f,
                ),
                backgroundColor,
                u1.f0_2.a,
            )
            val glideDefaults = GlideModifierDefaults.DEFAULT
            val glideModifier = GlideModifier(glideDefaults.defaultOptions(), j2.k_2.c)
            AvatarImageKt.AvatarImage(
                imageModifier,
                icon,
                glideModifier,
                j2.k_2.c,
                composer,
                3072,
            )
            val iconRes = this.iconRes
            if (iconRes != null) {
                composer.W(78597870)
                val state1 = composer.g(anchor)
                var constraintSegmentGetter0 = composer.K()
                if (state1 || constraintSegmentGetter0 === empty) {
                    constraintSegmentGetter0 = ConstraintBlock(anchor, 9)
                    composer.h0(constraintSegmentGetter0)
                }
                val iconModifier = p3.q_2.a(
                    modifierCompanion,
                    anchor4,
                    constraintSegmentGetter0 as Function1<Any?, Unit>
                )
                // The same 24 value sets both dimensions, applied through d_2.p and then d_2.d.
                val iconSize = 24f
                val sizedIconModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.p(iconModifier, iconSize),
                    iconSize,
                )
                u0.b2_2.a(
                    ComposeSupport.iconPainter(iconRes, 0, composer),
                    null,
                    sizedIconModifier,
                    u1.p_2.g,
                    composer,
                    3120,
                    0,
                )
            } else composer.W(76053111)
            composer.q(false)
            // Boolean or does not short-circuit, so g is called for all three values on every
            // pass, and the composer's calls stay in the same order whatever the first result is.
            val state2 = composer.g(iconRes) or composer.g(anchor4) or composer.g(anchor)
            var implFunctionReference = composer.K()
            if (state2 || implFunctionReference === empty) {
                implFunctionReference = MultiModeLambda(iconRes, anchor4, anchor)
                composer.h0(implFunctionReference)
            }
            val modifier2 = p3.q_2.a(
                modifierCompanion,
                centerAnchor,
                implFunctionReference as Function1<Any?, Unit>
            )
            val typographyLocal = u0.b5.b
            val themeTypography = (composer.k(typographyLocal) as u0.a5_2).f
            val colorsLocal = ThemeSwitcher.localColors
            val color0 = (composer.k(colorsLocal) as AppColors).textPrimary()
            // The 3 sits where IconTextRowContent passes maxLines, so the title and the
            // description share that fixed value.
            u0.z4_2.b(
                title,
                modifier2,
                color0,
                0L,
                null,
                0L,
                null,
                0L,
                2,
                false,
                3,
                0,
                null,
                themeTypography,
                composer,
                0,
                3120,
                55288,
            )
            // Both branches place something at anchor5: either the description, constrained
            // against the icon, title and image references, or a g0.b_2.b element positioned from
            // centerAnchor.
            if (!ce0.k_2.x0(description)) {
                composer.W(79923895)
                val state3 = composer.g(iconRes) or composer.g(anchor4) or
                    composer.g(centerAnchor) or composer.g(anchor)
                var descriptionBlock = composer.K()
                if (state3 || descriptionBlock === empty) {
                    descriptionBlock = DescriptionConstraints(iconRes, anchor4, centerAnchor, anchor)
                    composer.h0(descriptionBlock)
                }
                val modifier3 = p3.q_2.a(
                    modifierCompanion,
                    anchor5,
                    descriptionBlock as Function1<Any?, Unit>
                )
                val themeTypography0 = (composer.k(typographyLocal) as u0.a5_2).j
                val color1 = (composer.k(colorsLocal) as AppColors).textSecondary()
                u0.z4_2.b(
                    description,
                    modifier3,
                    color1,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    3,
                    0,
                    null,
                    themeTypography0,
                    composer,
                    0,
                    3120,
                    55288,
                )
                composer.q(false)
            } else {
                composer.W(80783835)
                val state4 = composer.g(centerAnchor)
                var spacerBlock = composer.K()
                if (state4 || spacerBlock === empty) {
                    spacerBlock = ConstraintBlock(centerAnchor, 10)
                    composer.h0(spacerBlock)
                }
                g0.b_2.b(
                    composer,
                    p3.q_2.a(
                        modifierCompanion,
                        anchor5,
                        spacerBlock as Function1<Any?, Unit>
                    ),
                )
                composer.q(false)
            }
            composer.q(false)
            // This runs after the final q(false), so every placement of this pass precedes the
            // comparison with the value read before e().
            if (state.b != helpersHash) onChanged()
        } else composer.Q()
    }
}
