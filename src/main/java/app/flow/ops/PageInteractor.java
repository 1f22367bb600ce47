/*
 * Builds page flows from the auth api, session store, analytics tracker, page id continuation and
 * dispatcher. loadFor hands this interactor and the given params to a SuspendDispatchLambda
 * wrapped in a DelegatingFlow, so that lambda can reach every field here.
 */
package app.flow.ops;

import androidx.lifecycle.SuspendDispatchLambda;

import com.mobile.analytics.AnalyticsTracker;
import app.api.AuthApi;
import kotlinx.coroutines.CoroutineDispatcher;
import app.fennoza.DelegatingFlow;
import app.inbox.SessionStore;

public final class PageInteractor {
    public final AuthApi repo;
    public final SessionStore gateway;
    public final AnalyticsTracker dispatcher;
    public final PageIdContinuation userSource;
    public final CoroutineDispatcher scope;

    public PageInteractor(AuthApi repo, SessionStore gateway,
            AnalyticsTracker dispatcher, PageIdContinuation userSource,
            CoroutineDispatcher scope) {
        this.repo = repo;
        this.gateway = gateway;
        this.dispatcher = dispatcher;
        this.userSource = userSource;
        this.scope = scope;
    }

    /**
     * Every call creates a new lambda and flow; nothing is cached between calls.
     */
    public final DelegatingFlow loadFor(InteractorParams params) {
        SuspendDispatchLambda lambda = new SuspendDispatchLambda(8, this, params, null);
        return new DelegatingFlow(lambda);
    }
}
