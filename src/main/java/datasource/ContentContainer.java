/*
 * Compose content host that keeps a remembered state for a key and source, builds an effect from
 * the given action and that state, and lays out a box whose body is ScreenContent. The state is
 * recreated from ConnectedStatus.INSTANCE when the key or source slot is marked changed. The
 * effect is recreated when the action or the state object changes. Afterwards, a
 * ScreenActionLambda holding every argument is stored in the d field of the object returned by
 * s(), when that object is non-null.
 */
package datasource;

import app.callbacks.b2_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.r0_2;
import app.callbacks.s_2;

import app.automations.ui.ScreenActionLambda;
import app.dispatch4.ActionDispatcher;
import app.send.DispatchedSuspendAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import loading.LoadParams;

import filter.combinators.p_2;

public abstract class ContentContainer {
    public static final int emptySize;

    static {
        emptySize = 0;
        if ((1 & 1) == 0) {
            j3.i_2.a("width and height must be >= 0");
        }
        j3.b_2.h(0, 0, 0, 0);
    }

    public static final void Content(Object key, Function1 action, p_2 modifier, AvatarModel source, LoadParams params, i1.b_2 content, s_2 $composer, int $changed) {
        $composer.Y(-751886323);
        // Each parameter takes a 3-bit change slot in $dirty.
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (((8 & $changed) == 0 ? $composer.g(key) : $composer.i(key)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= ($composer.i(action) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            $dirty |= ($composer.g(modifier) ? 256 : 128);
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($composer.g(source) ? 2048 : 1024);
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($composer.g(params) ? 16384 : 8192);
        }
        if ((196608 & $changed) == 0) {
            $dirty |= ($composer.i(content) ? 131072 : 65536);
        }
        // The body is skipped only when z() returns true and $dirty masked with 74899 equals
        // 74898, which is 2+16+128+1024+8192+65536, the low code in each of the six slots with bit
        // 1 clear; any other slot value forces the body to run.
        if (($dirty & 74899) != 74898 || !$composer.z()) {
            $composer.W(1017494444);
            // The remembered state is marked stale when slot 0 (key) reads 4, when bit 8 is set
            // and g(key) is true, or when slot 3 (source, mask 7168) reads 2048; for example, a
            // key slot of 4 gives invalid = 1.
            int invalid = (($dirty & 14) != 4 && ((8 & $dirty) == 0 || !$composer.g(key)) ? 0 : 1) | (($dirty & 7168) != 2048 ? 0 : 1);
            Object rememberedValue = $composer.K();
            n1_2 empty = Composer.Companion.getEmpty();
            // The empty marker means nothing has been remembered yet, so the first pass always
            // builds the state.
            if (invalid != 0 || rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.d_2.j(ConnectedStatus.INSTANCE);
                $composer.h0(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            $composer.q(false);
            $composer.W(1017499517);
            boolean changed = $composer.i(action) | $composer.g(mutableState);
            Object rememberedValue2 = $composer.K();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new DispatchedSuspendAction(4, action, mutableState, null);
                $composer.h0(rememberedValue2);
            }
            Function2 effect = (Function2) rememberedValue2;
            $composer.q(false);
            r0_2.f(key, source, effect, $composer);
            // A non-null contentDescription on the source wraps the modifier with an
            // ActionDispatcher bound to that source; otherwise the modifier is passed through
            // unchanged.
            g0.b_2.a(source.contentDescription != null ? t2.m_2.b(modifier, false, new ActionDispatcher(source, 29)) : modifier, null, true,
                    i1.c_2.e(-906212105, new ScreenContent(key, source, params, $dirty, content, mutableState), $composer), $composer, 3456, 2);
        } else {
            $composer.Q();
        }
        b2_2 s = $composer.s();
        if (s != null) {
            // Captures the incoming $changed rather than $dirty, so a re-run recomputes its own
            // flags.
            s.d = new ScreenActionLambda(key, action, modifier, source, params, content, $changed, 5);
        }
    }
}
