/*
 * Builds two remembered values for composable code: a coroutine scope with an adjusted dispatcher,
 * and an image painter built from arbitrary data. Each compares composer.K() against
 * Composer.Companion.getEmpty() and checks its inputs for changes. Only when the value is empty or
 * an input changed does it build a new value and hand it to composer.h0. The static
 * immediateDispatcher is resolved once at class load and is the fallback dispatcher in
 * rememberScope.
 */
package app.ui.painter;

import app.callbacks.f0_2;
import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.s_2;

import android.content.Context;

import r8.AndroidCompositionLocals_androidKt;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.c0_2;
import app.coroutine.cancel.r0_2;
import app.coroutine.cancel.v_2;

import je0.n_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutines4.u1_2;

import m8.g_2;

public abstract class ComposeUtils {
    /**
     * Holds n_2.a.e when the probe below succeeds, otherwise r0_2.b, and stays fixed for the life
     * of the class.
     */
    public static final v_2 immediateDispatcher;

    static {
        v_2 dispatcher;
        // The h0 call with an empty context is a probe. Any Throwable from reading n_2.a.e or from
        // that call moves the choice to r0_2.b.
        try {
            me0.e_2 defaultDispatcher = r0_2.a;
            fe0.c_2 immediate = n_2.a.e;
            dispatcher = immediate;
            immediate.h0(EmptyCoroutineContext.a);
        } catch (Throwable e) {
            // the main dispatcher can't be used here, fall back
            dispatcher = r0_2.b;
        }
        immediateDispatcher = dispatcher;
    }

    /**
     * Uses two composer slots in order. The first keeps the scope from a1.r0_2.h inside an f0_2,
     * so later compositions reuse it. The second keeps a derived scope, rebuilt when that scope or
     * the boolean read from u1_2.a changes. With the flag set, r0_2.b is added to the context.
     * Without it, the context's v_2 element is replaced by its e field when it is an fe0.c_2, or
     * by immediateDispatcher otherwise.
     */
    public static final b0_2 rememberScope(s_2 composer) {
        Object rememberValue = composer.K();
        n1_2 empty = Composer.Companion.getEmpty();
        if (rememberValue == empty) {
            b0_2 scope = a1.r0_2.h(composer);
            f0_2 rememberedScope = new f0_2(scope);
            composer.h0(rememberedScope);
            rememberValue = rememberedScope;
        }
        b0_2 scope2 = ((f0_2) rememberValue).a;
        boolean globalFrameFlag = (Boolean) composer.k(u1_2.a);
        // The non-short-circuit | makes both g and h run on every call, even when the first
        // already reports a change.
        boolean changed = composer.g(scope2) | composer.h(globalFrameFlag);
        Object rememberValue2 = composer.K();
        if (changed || rememberValue2 == empty) {
            CoroutineContext context;
            if (globalFrameFlag) {
                context = scope2.getCoroutineContext().plus(r0_2.b);
            } else {
                CoroutineContext coroutineContext = scope2.getCoroutineContext();
                v_2 current = (v_2) coroutineContext.get(v_2.a);
                v_2 dispatcher;
                resolve: {
                    if (current instanceof fe0.c_2) {
                        try {
                            dispatcher = ((fe0.c_2) current).e;
                            break resolve;
                        } catch (UnsupportedOperationException e) {}
                    }
                    dispatcher = immediateDispatcher;
                }
                context = coroutineContext.plus(dispatcher);
            }
            rememberValue2 = c0_2.a(context);
            composer.h0(rememberValue2);
        }
        return (b0_2) rememberValue2;
    }

    /**
     * A g_2 is returned as given. Any other data, null included, goes into a new m8.d_2 built with
     * the Context from the composition local, with the data set in its c field. The built result
     * is kept until the Context or the data changes. Every path calls q(false) twice, pairing the
     * outer W(1319639034) with the branch's own W.
     */
    public static final g_2 rememberCoilPainter(Object data, s_2 composer) {
        composer.W(1319639034);
        g_2 painter;
        if (data instanceof g_2) {
            composer.W(-72322677);
            painter = (g_2) data;
            composer.q(false);
            composer.q(false);
        } else {
            composer.W(-72283431);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            boolean changed = composer.g(context) | composer.g(data);
            Object rememberValue = composer.K();
            if (changed || rememberValue == Composer.Companion.getEmpty()) {
                m8.d_2 builder = new m8.d_2(context);
                builder.c = data;
                rememberValue = builder.a();
                composer.h0(rememberValue);
            }
            painter = (g_2) rememberValue;
            composer.q(false);
            composer.q(false);
        }
        return painter;
    }
}
