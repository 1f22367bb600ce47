/*
 * Reacts to a lost token by tracking an analytics event tied to the last active page and then
 * sending a signal on an event channel. The constructor wraps that channel in two nested
 * DispatchFlow stages, each with its own handler bound to this object, and passes the outer flow
 * together with the supplied scope to a2_2.z. Every onLostToken call therefore feeds the channel
 * that this flow is built on, after any tracking. Actions given to post go to a single
 * EventDispatcher, and getLiveData exposes that same dispatcher's live data.
 */
package app.di4;

import com.mobile.analytics.AnalyticsTracker;
import app.chat.compose.DispatchFlow;
import app.compose.DispatchingSuspendLambda;
import app.coroutine.DispatchSuspendLambda;
import app.channels.events.Action2;
import app.fennoza.trigger.AuthHolder;
import app.flow.EventChannel;
import app.inbox.SessionPrefs;
import app.inbox.SessionStore;
import app.livedata.EventDispatcher;
import app.livedata.EventSink;
import app.session.Subscriber;
import app.text.StringNumbersKt;

import androidx.lifecycle.g0_2;

import com.bumptech.glide.e_2;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.LostTokenEvent;

import app.coroutine.cancel.b0_2;

import app.flow8.a2_2;

import kotlin.Unit;

public final class LostTokenViewModel implements Subscriber, EventSink {

    public final AuthHolder state;
    public final AnalyticsTracker analytics;
    public final SessionStore pageHolder;
    public final EventChannel tokenSignal;

    /**
     * Shared by post and getLiveData, so observers of the returned live data are watching the
     * dispatcher that receives each posted action.
     */
    public final EventDispatcher presenter = new EventDispatcher(null);

    public LostTokenViewModel(
            AuthHolder state,
            AnalyticsTracker analytics,
            SessionStore pageHolder,
            b0_2 scope
    ) {
        this.state = state;
        this.analytics = analytics;
        this.pageHolder = pageHolder;

        this.tokenSignal = e_2.d();
        // Chain the handlers onto the lost-token signal and collect it in the given scope.
        DispatchingSuspendLambda signalHandler = new DispatchingSuspendLambda(20, this, null);
        DispatchFlow signalFlow = new DispatchFlow(this.tokenSignal, signalHandler, 17);
        DispatchSuspendLambda followUpHandler = new DispatchSuspendLambda(16, this, null);
        a2_2.z(new DispatchFlow(signalFlow, followUpHandler, 17), scope);
    }

    @Override
    public final void onLostToken() {
        // Needs pageHolder to be a SessionPrefs, or this cast throws ClassCastException; a null
        // page id skips tracking.
        Page.Id pageId = ((SessionPrefs) this.pageHolder).getLastActivePageId();
        if (pageId != null) {
            String pageIdString = pageId.asStringId();
            if (pageIdString != null) {
                // Only a numeric id produces an event: "4821" becomes 4821L and is sent as the
                // account id param, while a non-numeric string gives null and nothing is tracked.
                Number rawPageId = StringNumbersKt.toLongOrNull(pageIdString);
                if (rawPageId != null) {
                    long rawId = rawPageId.longValue();
                    LostTokenEvent event = new LostTokenEvent(new AccountIdParam(rawId));
                    analytics.track(event);
                }
            }
        }

        // Sent on every call, even when the page id is missing or not numeric and no event was
        // tracked.
        tokenSignal.send(Unit.INSTANCE);
    }

    @Override
    public final void post(Action2 a) {
        presenter.post(a);
    }

    @Override
    public final g0_2 getLiveData() {
        return presenter.liveData;
    }
}
