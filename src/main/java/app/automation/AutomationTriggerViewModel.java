/*
 * Builds, in its constructor, the flow chain for one named trigger of an automation host and then
 * feeds it a first PageNameRequest. The host view model supplies the repository and the page id,
 * and it is also the object the flows are bound to. onCleared passes the scope to
 * com.bumptech.glide.e_2.z.
 */
package app.automation;

import actions.ActionSuspendLambda;
import app.automation.flow.FlowRepositoryDispatcher;
import app.automation.flow.PageNameRequest;
import app.chat.compose.DispatchFlow;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import handlers.HostSuspendLambda;
import app.common.util.AppHelpers;
import app.core2.FeedbackHelpers;
import viewmodel.BaseViewModel;

import com.evrilin.ui.automations.common.domain.TriggerBo;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel;

public final class AutomationTriggerViewModel extends FeedbackHelpers {

    public final FlowRepositoryDispatcher repository;
    public final String triggerName;
    public final TriggerBo trigger;
    public final EventChannel scope;
    public final AutomationHostViewModel host;

    public AutomationTriggerViewModel(AutomationHostViewModel host, String triggerName, TriggerBo trigger) {
        this.host = host;
        this.triggerName = triggerName;
        this.trigger = trigger;

        // host.flowRepository.get() must return a FlowRepositoryDispatcher, or the cast throws
        // ClassCastException.
        Object repo = this.host.flowRepository.get();
        this.repository = (FlowRepositoryDispatcher) repo;
        this.scope = com.bumptech.glide.e_2.d();

        // FlowLoadLambda is used at both ends of the chain: kind 0 is built over scope, and kind 1
        // is given to bindFlow.
        DispatchFlow flow = BaseViewModel.bindFlow(
                this.host,
                AppHelpers.transformFlow(
                        FlowKt.w(new FlowLoadLambda(this, null, 0), scope),
                        new HostSuspendLambda(6, this.host, null)
                ),
                new FlowLoadLambda(this, null, 1)
        );
        FlowKt.z(
                AppHelpers.mapFlowLatest(new ActionSuspendLambda(2, this.host, this, null), flow),
                androidx.lifecycle.x0_2.j(this.host)
        );
        // Emitted last, after scope has been passed into the chain above. It carries the host's
        // pageId together with triggerName.
        scope.tryEmit(new PageNameRequest(this.host.pageId, triggerName));
    }

    @Override
    public final void onCleared() {
        com.bumptech.glide.e_2.z(this.scope);
    }
}
