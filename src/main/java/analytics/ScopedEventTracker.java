/*
 * Records events asynchronously. logEvent returns at once and launches a coroutine on the given
 * scope and dispatcher. That coroutine runs a lambda that gets the event and this tracker, and
 * through it the API repository and Firebase holder. setUserId does nothing here.
 */
package analytics;

import com.mobile.analytics.event.Event;
import com.mobile.analytics.generated.AccountIdParam;

import app.api.AnalyticsApi;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutines2.MultiActionSuspendLambda;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.v_2;

import org.jetbrains.annotations.NotNull;

import tracking.EventTracker;

public final class ScopedEventTracker implements EventTracker {

    /**
     * Computed once when the class loads. Only the parameter's name is kept, so the 0L value is
     * not used as data.
     */
    public static final String ACCOUNT_ID_PARAM = new AccountIdParam(0L).getName();

    public final AnalyticsApi repository;
    public final b0_2 scope;
    public final FirebaseHolder firebase;
    public final v_2 dispatcher;

    public ScopedEventTracker(
            @NotNull AnalyticsApi repository,
            @NotNull b0_2 scope,
            @NotNull FirebaseHolder firebase,
            @NotNull v_2 dispatcher
    ) {
        this.repository = repository;
        this.scope = scope;
        this.firebase = firebase;
        this.dispatcher = dispatcher;
    }

    @Override
    public void logEvent(@NotNull Event event) {
        MultiActionSuspendLambda block = new MultiActionSuspendLambda(1, event, this, null);
        // The event is sent later on the dispatcher, so errors there do not reach the caller of
        // logEvent.
        CoroutineLauncher2.launch(scope, dispatcher, null, block, 2);
    }

    @Override
    public void setUserId(@NotNull String userId) {
    }
}
