/*
 * Drives a results screen for one page's automations. The constructor subscribes to the
 * automations flow for the page id in params and then runs a first fetch through loadResults,
 * which onRetryClick runs again. loadResults fetches from the repository by page id and namespace
 * on the repository's dispatcher and passes the result through two suspend lambdas that hold this
 * view model. It then maps the latest values onto a reference to navigateToAutomation. The support
 * and dismiss handlers only send navigation actions through the inherited navigator.
 */
package app.automations.results;

import app.coroutines2.MultiActionSuspendLambda;

import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.evrilin.R;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams;

import app.chat.compose.DispatchFlow;

import app.fennoza.DelegatingFlow;

import app.flow8.a2_2;
import app.flow8.z1_2;

import app.common.util.AppHelpers;

import kotlinx.coroutines.flow.Flow;

import app.compose.ActionSuspendLambda;
import app.compose.ConnectActionsDispatcher;

import app.flow9.ScheduledMessageMapper;

import app.channels.events.CustomTabAction;
import app.channels.events.NavigationAction;

import app.automation.flow.FetchFlowLambda;
import app.automation.flow.FlowRepositoryDispatcher;
import app.automation.flow.PageNameRequest;

import app.messaging.NoContent;

public final class AutomationResultsViewModel extends BaseViewModel implements ResultsEvents {

    public final AutomationResultsMediatorParams params;
    public final FlowRepositoryDispatcher repository;
    public final z1_2 mutableState;
    /**
     * state holds the same reference as mutableState, which a2_2.c creates from
     * NoContent.INSTANCE, so the two fields can never point at different objects.
     */
    public final z1_2 state;

    public AutomationResultsViewModel(AutomationResultsMediatorParams params,
            FlowRepositoryDispatcher repository,
            ScheduledMessageMapper automationLoader) {
        super(null, 7);
        // getClass on a null argument throws NullPointerException, so the constructor fails at
        // once if repository or automationLoader is missing.
        repository.getClass();
        automationLoader.getClass();
        this.params = params;
        this.repository = repository;
        this.mutableState = a2_2.c(NoContent.INSTANCE);
        this.state = this.mutableState;

        // The page id is read from params, so this subscription follows the same page that
        // loadResults fetches.
        Flow automations = automationLoader.flowForPage(params.getPageId());
        AutomationsUpdateLambda onAutomations = new AutomationsUpdateLambda(this, null);
        a2_2.z(new DispatchFlow(automations, onAutomations, 17), ViewModelKt.getViewModelScope(this));

        // This call comes last because loadResults reads params and repository, which must already
        // be assigned.
        loadResults();
    }

    @Override
    public final void onRetryClick() {
        loadResults();
    }

    public final void loadResults() {
        AutomationResultsMediatorParams p = this.params;
        // Page id and namespace are read from params on every call, so each retry sends the same
        // request.
        PageNameRequest pageNameRequest = new PageNameRequest(p.getPageId(), p.getNamespace());
        FlowRepositoryDispatcher repo = this.repository;
        repo.getClass();

        FetchFlowLambda fetchLambda = new FetchFlowLambda(repo, pageNameRequest, null);
        // The fetch lambda is wrapped in a DelegatingFlow and combined with the repository's own
        // dispatcher.
        Flow mappedFetch = a2_2.x(new DelegatingFlow(fetchLambda), repo.dispatcher);
        Flow transformed = AppHelpers.transformFlow(mappedFetch, new ActionSuspendLambda(19, this, null));
        DispatchFlow launched = launchFlow(this, transformed, new MultiActionSuspendLambda(26, this, null));
        // Reference to this class's navigateToAutomation, whose signature takes a FlowEntity;
        // mapFlowLatest applies it to the launched flow.
        ConnectActionsDispatcher navigateToAutomation = new ConnectActionsDispatcher(2, this, AutomationResultsViewModel.class, "navigateToAutomation", "navigateToAutomation(Lcom/evrilin/domain/entity/automation/FlowEntity;)V", 4, 4);
        a2_2.z(AppHelpers.mapFlowLatest(navigateToAutomation, launched), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onContactSupportClick() {
        // The support link comes from a string resource formatted with no arguments and is opened
        // as a custom tab action.
        CustomTabAction action = new CustomTabAction(TextViewBinder.formatResource(R.string.href_evrilin_support, new Object[0], null, 6));
        this.navigator.navigate(action);
    }

    @Override
    public final void dismiss() {
        this.navigator.navigate(NavigationAction.DEFAULT);
    }
}
