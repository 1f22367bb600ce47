/*
 * Maps a Unit trigger to a DelegatingFlow, using a MultiCaseSuspendLambda bound to this handler,
 * which can reach repo and scope.
 */
package app.flow.ops;

import app.coroutine.MultiCaseSuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import app.api.AuthApi;
import app.fennoza.DelegatingFlow;
import app.flow9.BroadcastRegistrar;

import kotlin.Unit;

public final class PageEventHandler extends BroadcastRegistrar {
    public final AuthApi repo;
    public final CoroutineDispatcher scope;

    public PageEventHandler(AuthApi repo, CoroutineDispatcher scope) {
        super(0);
        this.repo = repo;
        this.scope = scope;
    }

    @Override
    public final Object apply(Object input) {
        // The cast only checks the input type; the Unit value is otherwise unused. Null passes,
        // and any other type throws ClassCastException.
        Unit unit = (Unit) input;
        return new DelegatingFlow(new MultiCaseSuspendLambda(24, this, null));
    }
}
