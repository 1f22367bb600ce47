/*
 * Holds a rating-prompt state flow that starts at ReminderChoice.NO, and an event channel that
 * drives its re-evaluation. The constructor launches two flows in the given scope on
 * DefaultDispatcher.DEFAULT. One starts from the foreground tracker's visible flow and runs
 * RatingPromptLambda mode 0. The other collects events through RatingPromptLambda mode 1, drops
 * consecutive duplicates and passes the results to a MultiActionSuspendLambda. onNoThanks and
 * onRated each commit their timestamps in one editor session and then send an event, so the chain
 * runs again against the stored values.
 */
package app.cache2;

import app.chat.compose.DispatchFlow;

import com.bumptech.glide.e_2;

import app.messaging.OperatorFlow;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.cancel.DefaultDispatcher;

import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.coroutines2.MultiActionSuspendLambda;

import app.message.flow.ForegroundTracker;

import app.core2.PreferenceStore;

import app.inbox.SessionPrefs;
import app.inbox.SessionStore;

import app.automations.prompt.ReminderChoice;

import app.coroutine.scheduler.SchedulerDispatcher;

import lists.ListFragmentAction;

public final class RatingPromptManager {

    /**
     * Carries Unit signals only. Sends happen once at the end of the constructor and after each
     * successful commit.
     */
    public final EventChannel events;
    public final MutableStateFlow2 state;

    /**
     * The whole object rests on this being a SessionPrefs, because both handlers cast it. Any
     * other SessionStore implementation fails there with ClassCastException.
     */
    public final SessionStore storage;

    public RatingPromptManager(ForegroundTracker foregroundTracker, CoroutineScope coroutineScope, SessionStore sessionStore) {
        foregroundTracker.getClass();
        coroutineScope.getClass();
        sessionStore.getClass();
        this.storage = sessionStore;
        this.state = FlowKt.createState(ReminderChoice.NO);
        this.events = e_2.d();
        SchedulerDispatcher dispatcher;
        Flow flow;
        DispatchFlow visibleFlow;
        ListFragmentAction listFragmentAction;
        OperatorFlow operatorFlow;
        RatingPromptLambda visibilityLambda;
        MultiActionSuspendLambda stateLambda;
        operatorFlow = foregroundTracker.createVisibleFlow();
        listFragmentAction = new ListFragmentAction(operatorFlow, 3);
        visibilityLambda = new RatingPromptLambda(this, null, 0);
        visibleFlow = new DispatchFlow(listFragmentAction, visibilityLambda, 17);

        dispatcher = DefaultDispatcher.DEFAULT;

        FlowKt.launchIn(FlowKt.flowOn(visibleFlow, dispatcher), coroutineScope);
        // Every event re-evaluates the prompt state.
        flow = FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowKt.collectChannel(new RatingPromptLambda(this, null, 1), this.events)), dispatcher);
        stateLambda = new MultiActionSuspendLambda(17, this, null);
        FlowKt.launchIn(new DispatchFlow(flow, stateLambda, 17), coroutineScope);
        // This send runs the event chain once at start-up, without waiting for the user to refuse
        // or rate.
        events.send(Unit.INSTANCE);
    }

    // Clears any pending reminder and records the refusal time.
    public final void onNoThanks() {
        SessionPrefs sessionPrefs;
        PreferenceStore store;
        sessionPrefs = (SessionPrefs) this.storage;
        // The editor session groups both writes. If either put throws, clearEditor discards them
        // and the exception is rethrown before the commit, so no event is sent.
        sessionPrefs.beginEditor();
        store = sessionPrefs.storage;
        try {
            // putLong takes the value first and the key second. Writing 0 resets the remind-later
            // time.
            store.putLong(0, "rating_remind_later_ts");
            store.putLong(System.currentTimeMillis(), "rating_no_thanks_ts");

        } catch (Exception e) {
            sessionPrefs.clearEditor();
            throw e;
        }
        sessionPrefs.commitEditor();
        // Sending only after commitEditor lets the re-evaluation read the new refusal timestamp.
        this.events.send(Unit.INSTANCE);
    }

    // Clears any pending reminder and records the time of the successful rating.
    public final void onRated() {
        SessionPrefs sessionPrefs;
        PreferenceStore store;
        sessionPrefs = (SessionPrefs) this.storage;
        sessionPrefs.beginEditor();
        store = sessionPrefs.storage;
        try {
            // This follows the same pattern as onNoThanks. Only the second key differs.
            store.putLong(0, "rating_remind_later_ts");
            store.putLong(System.currentTimeMillis(), "rate_successfully_ts");
        } catch (Exception e) {
            sessionPrefs.clearEditor();
            throw e;
        }
        sessionPrefs.commitEditor();
        // The event is sent after the commit, so the chain sees rate_successfully_ts already
        // stored.
        this.events.send(Unit.INSTANCE);
    }

}
