/*
 * View model for account selection. On construction it subscribes to the accounts flow, routes
 * each emission through PageLoadContinuation callbacks and sends a show event to analytics. Its
 * state is exposed through one j0_2 instance held under two names.
 */
package app.selectpage;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.mobile.analytics.generated.SelectAccount;

import app.compose.ActionSuspendLambda;

import com.mobile.analytics.AnalyticsTracker;

import app.base.BaseViewModel;

import app.chat.compose.DispatchFlow;

import app.common.util.AppHelpers;

import app.flow.ops.LastActivePageSaver;

import app.flow8.FlowKt;

import app.flow9.AccountsFlowSource;

public final class SelectAccountViewModel extends BaseViewModel {

    public final LastActivePageSaver accountsUseCase;
    public final AnalyticsTracker analytics;
    public final j0_2 mutableState;
    public final j0_2 state;

    public SelectAccountViewModel(AccountsFlowSource accountsFlowSource, LastActivePageSaver accountsUseCase, AnalyticsTracker analytics) {
        super(null, 7);
        accountsFlowSource.getClass();
        accountsUseCase.getClass();
        analytics.getClass();
        this.accountsUseCase = accountsUseCase;
        this.analytics = analytics;
        j0_2 liveData = new j0_2();
        this.mutableState = liveData;
        // state and mutableState are the same object, so whatever is written through mutableState
        // is what readers of state observe.
        this.state = liveData;
        // Accounts are requested with false and transformed by an ActionSuspendLambda bound to
        // this view model. They are then dispatched with PageLoadContinuation variant 0, and
        // variant 1 runs on each dispatched item within the scope from x0_2.j(this).
        DispatchFlow pagesFlow = BaseViewModel.dispatch(this, AppHelpers.transformFlow(accountsFlowSource.accountsFlow(false), new ActionSuspendLambda(22, this, null)), new PageLoadContinuation(0, this));
        FlowKt.launchIn(AppHelpers.onEachFlow(new PageLoadContinuation(1, this), pagesFlow), x0_2.j(this));
        analytics.track(new SelectAccount.ShowEvent());
    }
    public static final SpaceDecoration spaceDecoration = new SpaceDecoration(8, 8, 0, 0, 12, null);
}
