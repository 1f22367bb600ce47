/*
 * Bundles five collaborators as final fields set once in the constructor, so they travel as one
 * object. AppleSignInLinkHandler passes it to AppleLoginFlow and uses its dispatcher.
 */
package app.signin.apple;

import com.mobile.analytics.AnalyticsTracker;
import app.api.AuthApi;
import app.flow.ops.SequenceRunner;
import app.inbox.SessionStore;

import app.coroutine.cancel.v_2;

public final class AppleSignInDeps {

    public final AuthApi authRepository;

    public final SessionStore sessionStore;

    public final AnalyticsTracker analytics;

    public final SequenceRunner navigator;

    /**
     * AppleSignInLinkHandler passes this to a2_2.x together with the login flow.
     */
    public final v_2 dispatcher;

    public AppleSignInDeps(
            AuthApi authRepository,
            SessionStore sessionStore,
            AnalyticsTracker analytics,
            SequenceRunner navigator,
            v_2 dispatcher
    ) {
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.navigator = navigator;
        this.dispatcher = dispatcher;
    }
}
