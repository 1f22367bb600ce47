/*
 * Appends a size-animation element to a modifier after passing it through h5_2.s, and exposes a
 * long that holds the same 32-bit value in both halves.
 */
package androidx.compose.animation;

import actions.ComposableAction;

import animation.AnimationSpec;
import animation.KeyframeSpec;
import animation.Transitions;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.Modifier2;

public abstract class c_2 {
    public static final long a;

    static {
        // Packs Integer.MIN_VALUE into both 32-bit halves.
        long packed = Integer.MIN_VALUE;
        a = packed & 0xffffffffL | packed << 32;
    }

    public static Modifier2 a(Modifier2 modifier, KeyframeSpec spec, int defaults) {
        AnimationSpec animationSpec = spec;
        // When bit 0 of defaults is set, the passed spec is dropped and a spring built from fixed
        // values is used.
        if ((1 & defaults) != 0) {
            long size = 1;
            animationSpec = Transitions.spring(0.0f, 400.0f, new ComposableAction(size & 0xffffffffL | size << 32), 1);
        }
        return h5_2.s(modifier).then(new SizeAnimationModifierElement(animationSpec));
    }
}
