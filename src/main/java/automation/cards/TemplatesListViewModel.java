/*
 * Drives a templates list screen for one page, and its constructor wires all flows, so work starts
 * as soon as the view model exists. It launches one collector over subscriptionSource.observe(),
 * then asks the source to load the page from params. It then builds a second chain from
 * selectedIndex through switching, mapping and three TemplatesListLambda steps, and launches that
 * too. openSyvoTroWebCampaign posts a DeeplinkAction to effects instead of changing state.
 */
package automation.cards;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;
import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo;
import app.fennoza.DelegatingFlow;
import app.channels.systemfield.DeeplinkStrings;
import app.chat.compose.DispatchFlow;
import app.tasks2.FlowMerge;
import app.channels.events.DeeplinkAction;
import ixtavo.PageIdParams;
import ixtavo.PageSource;
import app.ui.screens.MappedFlow2;
import lanvinia.SwitchingFlow;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import subscriptions.SubscriptionSource;
import viewmodel.BaseViewModel;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebCampaignBo;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;

public final class TemplatesListViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final j0_2 mutableScreenState;
    public final TemplatesListFragmentParams params;
    public final PageSource pageSource;
    /**
     * Starts as IndexedValue(0, null) and is the source of the second flow chain.
     */
    public final MutableStateFlow2 selectedIndex;
    public final j0_2 screenState;
    public CombinedTemplatesBo templates;
    /**
     * Begins as the shared empty list, so reads made before any data arrives see no items rather
     * than null.
     */
    public List items = EmptyList.a;
    public boolean isLoading;

    public TemplatesListViewModel(TemplatesListFragmentParams templatesListFragmentParams, PageSource pageSource, AnalyticsTracker analyticsTracker, SubscriptionSource subscriptionSource) {
        super(null, 7);
        this.params = templatesListFragmentParams;
        this.pageSource = pageSource;
        this.analytics = analyticsTracker;
        j0_2 mutableLiveData = new j0_2();
        this.mutableScreenState = mutableLiveData;
        // Both fields point at one j0_2 instance, so a value set through mutableScreenState is the
        // one screenState exposes.
        this.screenState = mutableLiveData;
        this.selectedIndex = FlowKt.mutableStateFlow(new IndexedValue(0, null));
        FlowMerge flowMerge = subscriptionSource.observe();
        TemplatesListLambda subscribeLambda = new TemplatesListLambda(this, null, 0);
        FlowKt.launchIn(new DispatchFlow(flowMerge, subscribeLambda, 17), x0_2.j(this));
        // Loading is requested only after the observe collector has been launched.
        subscriptionSource.load(templatesListFragmentParams.getPageId());
        SwitchingFlow switchingFlow = new SwitchingFlow(this.selectedIndex, 16);
        MappedFlow2 mappedFlow = new MappedFlow2(switchingFlow, 11);
        DelegatingFlow delegatingFlow = FlowKt.transformFlow(new TemplatesListLambda(this, null, 1), mappedFlow);
        TemplatesListLambda collectLambda = new TemplatesListLambda(this, null, 2);
        DispatchFlow dispatchFlow = new DispatchFlow(delegatingFlow, collectLambda, 17);
        DispatchFlow selfDispatchFlow = new DispatchFlow(dispatchFlow, this, 26);
        TemplatesListLambda completionLambda = new TemplatesListLambda(this, null, 3);
        FlowKt.launchIn(new DispatchFlow(selfDispatchFlow, completionLambda, 17), x0_2.j(this));
        // Runs last, after both collectors are launched, passing selectedIndex and a PageIdParams
        // for this page to e_2.u.
        com.bumptech.glide.e_2.u(this.selectedIndex, new PageIdParams(templatesListFragmentParams.getPageId()));
    }

    public final void openSyvoTroWebCampaign(SyvoTroWebCampaignBo syvoTroWebCampaignBo) {
        Page.Id pageId = this.params.getPageId();
        SyvoTroWebParams.Create create = new SyvoTroWebParams.Create(pageId, syvoTroWebCampaignBo);
        // Pairs the campaign with this screen's page id from params before posting it.
        effects.post(new DeeplinkAction(DeeplinkStrings.syvoTroWeb, create, 4));
    }
}
