/*
 * Draws a painter as an icon with a tint and an optional description. Indicator builds a dirty
 * bitmask from its changed and defaults flags. Where defaults are requested, it fills in the
 * modifier and a tint made from ContentColors and ContentAlpha. It keeps the color filter and the
 * semantics lambda in composer slots and rebuilds them only when the tint or description changed.
 * Painters without a usable intrinsic size get defaultPadding. Last, it registers
 * IndicatorRestartLambda with the values it resolved.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public abstract class IndicatorKt {
    /**
     * Modifier that replaces n1.m_2.b in the draw chain when the painter's size cannot be used.
     */
    public static final n1.p_2 defaultPadding = androidx.compose.foundation.layout.d_2.l(n1.m_2.b, 24);

    public static final void Indicator(final y1.c_2 painter, final String contentDescription, n1.p_2 modifier, long tint, a1.s_2 composer, int changed, int defaults) {
        composer.Y(-1142959010);
        int dirty;
        // Argument slots: painter 4/2, contentDescription 32/16, modifier 256/128, tint 2048/1024;
        // a slot is recomputed only when the caller's changed leaves it clear.
        if ((changed & 6) == 0) {
            dirty = (composer.i(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        n1.p_2 modifier2;
        if (modifierDefault != 0) {
            // defaults bit 4 asks for the default modifier, so its slot is marked 0x180 without
            // any check.
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= composer.g(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 0xc00) == 0) {
            // When defaults bit 8 asks for the default tint, 1024 is chosen without comparing the
            // tint.
            dirty |= (defaults & 8) == 0 && composer.f(tint) ? 2048 : 1024;
        }
        // 0x493 keeps bit 1 and the low bit of each slot; 1170 (2|16|128|1024) means all four
        // slots chose their lower value, and only then may composer.z() lead to the skip branch.
        if ((dirty & 0x493) == 1170 && composer.z()) {
            composer.Q();
        } else {
            composer.S();
            n1.p_2 base = n1.m_2.b;
            // With changed bit 0 set and x() false, the caller's modifier and tint are kept; only
            // the tint bits are cleared when the tint is defaulted.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = base;
                }
                if ((defaults & 8) != 0) {
                    long contentColor = ((u1.p_2) composer.k(ContentColors.local)).a;
                    tint = u1.p_2.b(((Number) composer.k(ContentAlpha.local)).floatValue(), contentColor);
                    // Clearing 0x1c00 makes the tint check below compare the computed default tint
                    // instead of trusting the caller's bits.
                    dirty &= ~0x1c00;
                }
            }
            composer.r();
            int one = 1;
            // Trace: with the tint bits cleared, 0 ^ 0xc00 = 3072 > 2048, so composer.f(tint)
            // decides; with 2048 the second test is true; with 1024, 1024 ^ 3072 = 2048 and both
            // tests fail.
            int tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.f(tint) || (dirty & 0xc00) == 2048 ? 1 : 0;
            Object cachedFilter = composer.K();
            a1.n1_2 emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (tintChanged != 0 || cachedFilter == emptyMarker) {
                // No filter is made when the tint compares equal to u1.p_2.g through u1.p_2.c;
                // otherwise the filter is a u1.j_2 built from the tint.
                cachedFilter = u1.p_2.c(tint, u1.p_2.g) ? null : new u1.j_2(5, tint);
                composer.h0(cachedFilter);
            }
            u1.j_2 tintColor = (u1.j_2) cachedFilter;
            n1.p_2 semanticsModifier;
            if (contentDescription != null) {
                composer.W(980462681);
                // The lambda is rebuilt only when the description slot holds 32 or the slot is
                // empty.
                int descriptionChanged = (dirty & 0x70) != 32 ? 0 : one;
                Object cachedSemantics = composer.K();
                if (descriptionChanged != 0 || cachedSemantics == emptyMarker) {
                    cachedSemantics = new a0.f1_2(contentDescription, 2);
                    composer.h0(cachedSemantics);
                }
                semanticsModifier = t2.m_2.b(base, false, (Function1) cachedSemantics);
                composer.q(false);
            } else {
                composer.W(980601995);
                composer.q(false);
                // A null contentDescription adds no semantics, so the chain simply ends with
                // n1.m_2.b.
                semanticsModifier = base;
            }
            // Painters without a usable intrinsic size fall back to the default size.
            if (!t1.e_2.a(painter.h(), 9205357640488583168L)) {
                long intrinsicSize = painter.h();
                // One infinite dimension is not enough; base stays n1.m_2.b unless both width and
                // height are infinite.
                if (Float.isInfinite(t1.e_2.d(intrinsicSize)) && Float.isInfinite(t1.e_2.b(intrinsicSize))) {
                    base = IndicatorKt.defaultPadding;
                }
            } else {
                base = IndicatorKt.defaultPadding;
            }
            // The chain order is the caller's modifier, then base, then painter drawing with the
            // tint filter, then semantics.
            g0.q_2.a(androidx.compose.ui.draw.a_2.d(modifier2.j(base), painter, null, j2.k_2.b, 0.0F, tintColor, 22).j(semanticsModifier), composer, 0);
        }
        a1.b2_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            // The lambda receives modifier2 and tint after defaulting, so a restart reuses the
            // resolved values.
            scopeUpdate.d = new IndicatorRestartLambda(painter, contentDescription, modifier2, tint, changed, defaults);
        }
    }
}
