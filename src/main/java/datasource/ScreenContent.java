/*
 * Body of the box laid out by ContentContainer. Each call takes the box scope, the composer and
 * the change flags, then remembers an effect built from source, scope and params. It then hands
 * the current DataResult from the shared state to the caller-supplied content. Key and source are
 * passed along with the effect, the same inputs the container passes with its own effect.
 */
package datasource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.callbacks.r0_2;
import app.callbacks.s_2;

import androidx.compose.foundation.layout.c_2;

import app.coroutines.ActionSuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import loading.LoadParams;

public final class ScreenContent implements Function3 {
    public final Object key;
    public final AvatarModel source;
    public final LoadParams params;
    public final i1.b_2 content;
    public final MutableState state;

    public ScreenContent(Object key, AvatarModel source, LoadParams params, int changed, i1.b_2 content, MutableState state) {
        this.key = key;
        this.source = source;
        this.params = params;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c_2 boxScope = (c_2) obj;
        s_2 composer = (s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Only the box-scope slot is filled here: 4 when g(boxScope) is true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(boxScope) ? 4 : 2;
        }
        // The body is skipped only when z() is true and the flags masked with 19 equal 18, for
        // example a value of 18 (bits 2 and 16 set, bit 1 clear); any other combination runs the
        // body.
        if ((intValue & 19) != 18 || !composer.z()) {
            composer.W(1026798762);
            // The effect is rebuilt when source, box scope (slot value 4) or params flag a change,
            // or when nothing has been remembered yet.
            boolean invalid = composer.g(this.source) | (intValue & 14) == 4 | composer.g(this.params);
            Object rememberedValue = composer.K();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionSuspendLambda(this.source, boxScope, this.params, null, 9);
                composer.h0(rememberedValue);
            }
            Function2 effect = (Function2) rememberedValue;
            composer.q(false);
            r0_2.f(this.key, this.source, effect, composer);
            // The state must hold a DataResult or this cast fails; only the scope slot bits,
            // masked with 14, are forwarded.
            this.content.invoke(boxScope, (DataResult) this.state.getValue(), composer, Integer.valueOf(intValue & 14));
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
