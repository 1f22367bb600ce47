/*
 * Bridges user and page callbacks to the Braze SDK through flow chains run in the injected scope.
 * setTitle rebuilds an email chain over syncState and keeps its handle in emailJob. setSubtitle
 * hands Unit.INSTANCE to refreshTrigger when no Braze user id is stored. dismiss silences Braze
 * logs, registers the lifecycle listener and builds the chain that reads refreshTrigger, so that
 * trigger has no reader built here until dismiss runs.
 */
package app.analytics.integrations;

import android.app.Application;

import app.billing.MultiHandler;
import app.braze.dispatch.BrazeEventTrigger;
import app.chat.compose.DispatchFlow;
import app.common.util.AppHelpers;
import app.flow3.SuspendDispatchLambda;
import app.inbox.SessionPrefs;
import app.inbox.SessionStore;
import app.marketing.MarketingEvent;
import app.marketing.MarketingIntegration;
import app.ui.screens.MappedFlow2;
import app.ui.screens2.EffectSuspendLambda;

import callbacks.PageCallbacks;

import logging.ForestLogTree;
import logging.LogForest;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.support.BrazeLogger;
import com.evrilin.analytics.marketing.BlockReason;
import com.evrilin.domain.entity.Page;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.r1_2;
import app.coroutine.cancel.z1_2;

import app.flow8.a2_2;
import app.flow8.m1_2;

import app.tasks2.j_2;

import kotlin.Pair;
import kotlin.Unit;

import ub0.i_2;

public final class BrazeIntegration implements PageCallbacks, MarketingIntegration {

    /**
     * Handle from the latest setTitle chain; it is null until setTitle first runs and is not reset
     * by clear.
     */
    public z1_2 emailJob;

    public final Application application;

    /**
     * Cast to SessionPrefs wherever it is used, so any other SessionStore implementation throws
     * ClassCastException.
     */
    public final SessionStore preferences;

    public final MultiHandler identityStore;

    public final b0_2 scope;

    /**
     * Starts at SyncStatus.Idle and is wrapped by the email chain in setTitle.
     */
    public final he0.z1_2 syncState;

    public final m1_2 refreshTrigger;

    public BrazeIntegration(Application application, SessionStore preferenceStore, MultiHandler identityStore, b0_2 scope) {
        // getClass() throws NullPointerException at once for any null argument.
        application.getClass();
        preferenceStore.getClass();
        identityStore.getClass();
        scope.getClass();
        this.application = application;
        this.preferences = preferenceStore;
        this.identityStore = identityStore;
        this.scope = scope;
        this.refreshTrigger = com.bumptech.glide.e_2.d();
        this.syncState = a2_2.c(SyncStatus.Idle);
    }

    public static ForestLogTree getLogger() {
        // LogForest.forest is shared, so the tag is set again on every call.
        ForestLogTree logger = LogForest.forest;
        logger.setTag("BrazeIntegration");
        return logger;
    }

    @Override
    public void setTitle(String email) {
        email.getClass();
        ForestLogTree logger = getLogger();
        logger.debug("New user email: ".concat(email));
        // An earlier email chain gets g(null) before the new handle overwrites the field.
        r1_2 job = this.emailJob;
        if (job != null) {
            job.g(null);
        }
        MappedFlow2 stateFlow = new MappedFlow2(this.syncState, 29);
        MappedFlow2 mappedFlow = new MappedFlow2(stateFlow, 10);
        EffectSuspendLambda emailAction = new EffectSuspendLambda(1, this, email, null);
        this.emailJob = a2_2.z(new DispatchFlow(mappedFlow, emailAction, 17), this.scope);
    }

    @Override
    public void setSubtitle(String id) {
        id.getClass();
        getLogger().debug("Set user id: ".concat(id));
        // Only a null stored id fires the trigger; the id passed in is logged but not stored here.
        if (((SessionPrefs) this.preferences).storage.getString("last_braze_user_id") == null) {
            this.refreshTrigger.l(Unit.INSTANCE);
        }
    }

    @Override
    public void onFreeTierBlocked(Page.Id pageId, MarketingEvent event, BlockReason reason) {
        pageId.getClass();
        reason.getClass();
        Braze braze = Braze.Companion_2.getInstance(this.application);
        String value = reason.getValue();
        // Sends free_tier_limitation with one block_reason property taken from reason.getValue().
        braze.logCustomEvent("free_tier_limitation", new BrazeProperties(i_2.E(new Pair("block_reason", value))));
    }

    @Override
    public void clear() {
        ((SessionPrefs) this.preferences).storage.setString("last_braze_user_id", null);
        r1_2 job = this.emailJob;
        if (job != null) {
            job.g(null);
        }
    }

    @Override
    public void dismiss() {
        // Integer.MAX_VALUE is the level the Braze SDK uses to suppress its logging.
        BrazeLogger.setLogLevel(Integer.MAX_VALUE);
        this.application.registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener(false, false, null, null, 15, null));
        DispatchFlow triggerFlow = new DispatchFlow(this.refreshTrigger, this, 28);
        SetSyncStateLambda switchAction = new SetSyncStateLambda(this, null, 0);
        // The trigger chain is merged with a SuspendDispatchLambda source, then passed through
        // mapFlowLatest and mapFlowDistinct before SetSyncStateLambda variant 1.
        j_2 merged = a2_2.E(new DispatchFlow(triggerFlow, switchAction, 17), new SuspendDispatchLambda(13, this, null));
        DispatchFlow latest = AppHelpers.mapFlowLatest(new BrazeTokenUpdateLambda(this, null, 0), merged);
        DispatchFlow distinct = AppHelpers.mapFlowDistinct(new BrazeTokenUpdateLambda(this, null, 1), latest);
        DispatchFlow committed = new DispatchFlow(distinct, new SetSyncStateLambda(this, null, 1), 17);
        // The returned handle is not kept, so clear does not reach this chain.
        a2_2.z(committed, this.scope);
        Braze.Companion_2.getInstance(this.application).subscribeToSdkAuthenticationFailures(new BrazeEventTrigger(this, 3));
    }
}
