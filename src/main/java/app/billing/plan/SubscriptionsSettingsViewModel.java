/*
 * Drives the subscriptions settings screen. It builds a subscription state flow from a suspend
 * block run for each reload signal, combines that state with page data, and turns user actions
 * into navigation events posted to the event sink inherited from BaseViewModel. transformLatest
 * drops any earlier computation still running when a new signal arrives, and both exposed flows
 * start as NoContent. Restore, upgrade and retry all go through openManageSubscription, which acts
 * only on a paid subscription and picks the destination by provider type; close and open-paywall
 * post the same paywall deeplink.
 */
package app.billing.plan;

import androidx.lifecycle.x0_2;

import base.BaseViewModel;

import billing.BillingManager;

import combine.CombinedFlow;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextValueKt;
import com.evrilin.ui.globalaction.pro.paywall.PaywallParams;
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewParams;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams;

import app.messaging.ContentBase;
import app.messaging.NoContent;

import app.flow3.SuspendDispatchLambda;

import app.channels.systemfield.DeeplinkStrings;

import errors.ErrorReporter2;

import app.livedata.EventSink;

import app.flow8.DefaultScopeProvider;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.StateFlowType;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import logging.LogForest;

import app.ui.screens.MappedFlow2;

import app.channels.events.BrowserAction;
import app.channels.events.CustomTabAction;
import app.channels.events.DeeplinkAction;

import app.flow9.ScheduledMessageMapper;

import app.billing.purchase.AutomationsSource;
import app.billing.purchase.BillingWebSubscriptionStatus;
import app.billing.purchase.GoogleProvider;
import app.billing.purchase.PaidSubscription;
import app.billing.purchase.TrialSubscriptionStatus;

import purchases.FragmentAction;

import app.common.util.AppHelpers;

public final class SubscriptionsSettingsViewModel extends BaseViewModel implements SubscriptionsScreenActions {
    public final SubscriptionsSettingsParams params;
    public final BillingManager repository;
    /**
     * Each emission here restarts the state computation. It is created from Unit.INSTANCE before
     * state is built, since state reads from it.
     */
    public final EventChannel reloadTrigger;
    public final StateFlowType state;
    public final StateFlowType subscriptionInfo;

    public SubscriptionsSettingsViewModel(SubscriptionsSettingsParams params, BillingManager repository, ScheduledMessageMapper pageRepository) {
        super(null, 7);
        this.params = params;
        this.repository = repository;
        EventChannel obj = com.bumptech.glide.e_2.e(Unit.INSTANCE);
        this.reloadTrigger = obj;
        // Until the first computed value arrives, state holds NoContent, so an early
        // openManageSubscription finds no paid plan and only logs.
        StateFlowType stateF = FlowKt.stateIn(FlowKt.transformLatest(obj, new SuspendDispatchLambda(8, this, null)), x0_2.j(this), DefaultScopeProvider.INSTANCE, NoContent.INSTANCE);
        this.state = stateF;
        // Page data is requested for the params page id, the same id later passed to the billing
        // webview.
        Flow pageFlow = FlowKt.lazyFlow(new MappedFlow2(pageRepository.toFlow(params.getPageId()), 9));
        SubscriptionInfoCombiner combiner = new SubscriptionInfoCombiner(3, null);
        // subscriptionInfo follows both state and page data and also starts as NoContent, so the
        // screen has a defined value before either source emits.
        this.subscriptionInfo = FlowKt.stateIn(new CombinedFlow(stateF, pageFlow, combiner, 2), x0_2.j(this), DefaultScopeProvider.INSTANCE, NoContent.INSTANCE);
    }

    @Override
    public final void onRestore() {
        openManageSubscription();
    }

    @Override
    public final void onCancel() {
        // Opens the help-center page in a custom tab; no subscription change happens here.
        this.eventSink.post(new CustomTabAction(TextValueKt.formatResource(R.string.href_subscription_help_center, new Object[0], null, 6)));
    }

    @Override
    public final void onUpgrade() {
        openManageSubscription();
    }

    public final void openManageSubscription() {
        DeeplinkAction action;
        // Reads the current state value without suspending; anything that is not a
        // PaidSubscription, null included, becomes null and leads to the log-and-return path.
        Object objectOrNull = AppHelpers.getObjectOrNull((ContentBase) this.state.flow.getValue());
        PaidSubscription paidStatus = (PaidSubscription) (objectOrNull instanceof PaidSubscription ? objectOrNull : null);
        if (paidStatus == null) {
            LogForest.forest.log("Manage subscription clicked on non-paid plan state");
            return;
        }
        AutomationsSource paidProvider = paidStatus.provider;
        // Provider dispatch: the first matching type check posts and returns, so at most one event
        // is posted per call.
        if (paidProvider instanceof GoogleProvider) {
            String deepLink = ((GoogleProvider) paidProvider).manageSubscriptionUrl;
            EventSink eventSink = this.eventSink;
            TextValue.Chars chars = TextValueKt.charsFromText(deepLink);
            eventSink.post(new BrowserAction(chars));
            return;
        }
        if (paidProvider instanceof TrialSubscriptionStatus) {
            this.eventSink.post(FragmentAction.INSTANCE);
            return;
        }
        // Web-billed plans open a billing webview keyed by the page id; any other provider type is
        // reported and nothing is posted.
        if (paidProvider instanceof BillingWebSubscriptionStatus) {
            action = new DeeplinkAction(DeeplinkStrings.billingWebview, new BillingWebViewParams(this.params.getPageId()), 4);
        } else {
            ErrorReporter2.report();
            action = null;
        }
        if (action != null) {
            this.eventSink.post(action);
        }
    }

    @Override
    public final void onClose() {
        // Posts the same paywall deeplink as onOpenPaywall, with PaywallParams(false) in both.
        this.eventSink.post(new DeeplinkAction(DeeplinkStrings.subscriptionPaywall, new PaywallParams(false), 4));
    }

    @Override
    public final void onOpenPaywall() {
        this.eventSink.post(new DeeplinkAction(DeeplinkStrings.subscriptionPaywall, new PaywallParams(false), 4));
    }

    @Override
    public final void onRetry() {
        openManageSubscription();
    }
}
