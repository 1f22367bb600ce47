/*
 * Bundles a coroutine scope, a suspend handler, a channel and a ResultHolder, and hooks the
 * onComplete callback to the element found in the scope's context under j1_2.a.
 */
package app.datastore;

import app.common.ResultHolder;
import app.coroutine.CompletionLambda;
import app.coroutine.MultiCaseSuspendLambda;
import app.coroutine.SwitchLambda;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.j1_2;
import app.coroutine.cancel.k1_2;

import ge0.h_2;

public final class ChannelActor {
    public final b0_2 scope;
    public final MultiCaseSuspendLambda handler;
    public final h_2 channel;
    public final ResultHolder buffer;

    public ChannelActor(final b0_2 coroutineScope, CompletionLambda onComplete, MultiCaseSuspendLambda multiCaseSuspendLambda) {
        this.scope = coroutineScope;
        this.handler = multiCaseSuspendLambda;

        // The channel comes from the library factory, with Integer.MAX_VALUE as its first
        // argument.
        this.channel = com.bumptech.glide.d_2.c(2147483647, 6, null);

        this.buffer = new ResultHolder(20);

        // When the scope's context has no element under j1_2.a, onComplete is never registered.
        k1_2 coroutineScopeHolder = (k1_2) coroutineScope.getCoroutineContext().get(j1_2.a);
        if (coroutineScopeHolder != null) {
            // The SwitchLambda (case 12) captures onComplete together with this actor and is
            // handed to O on that element.
            SwitchLambda switchLambda = new SwitchLambda(12, onComplete, this);

            coroutineScopeHolder.O(switchLambda);
        }
    }

}
