/*
 * Hosts the automation builder for one page. It turns builder callbacks into navigation deeplinks
 * and into flow load, delete and duplicate jobs launched in viewModelScope. The selectedFlow field
 * is the shared state most handlers read: onCancel, onRefresh and both onClose2 overloads clear an
 * event and then stop when it, or a field they need, is null. Two state flows hold pending UI
 * events, and handlers reset them to null before acting. Delete and duplicate cast repository to
 * DependencyHolder, run through its flows and pass results and errors to lambdas.
 */
package app.automation.host;

import automation.model.AutomationBo;
import app.base.BaseViewModel;
import callbacks2.ActionListener;
import callbacks2.NoOpActionListener;
import app.channels.events.DeeplinkAction;
import app.channels.systemfield.DeeplinkStrings;
import app.common.util.AppHelpers;
import app.coroutine.cancel.CoroutineLauncher2;
import app.core.di.DependencyProvider;
import app.core.wiring.DeleteFlowFlow;
import app.core.wiring.DependencyHolder;
import app.core.wiring.DuplicateFlowFlow;
import app.errors.ErrorReporter2;
import app.fennoza.DelegatingFlow;
import app.flow8.MutableStateFlow2;
import app.flow8.SharedFlowUtils2;
import app.flow9.ScheduledMessageMapper;
import app.flowops.LambdaFlow;
import app.lifecycle.ClosableScope;
import automations.builder.BuilderActions;

import com.evrilin.analytics.ScreenName;
import com.evrilin.common.navigation.NavIcon;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams;
import com.evrilin.ui.automations.flowrename.FlowRenameParams;
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams;

import kotlinx.coroutines.flow.Flow;

public final class AutomationHostViewModel extends BaseViewModel implements AutomationBuilderActions, BuilderActions, ActionListener {

    /**
     * Flow acted on by cancel, rename, duplicate and edit; while it is null those handlers stop
     * after clearing their event.
     */
    public AutomationBo selectedFlow;

    public final Page.Id pageId;

    public final DependencyProvider repository;

    public final ClosableScope viewModelScope;

    public final ScreenName screenName;
    public final int entryPoint;

    /**
     * Pending builder event, starting at null; basicBuilderEventFlow is the same instance, so a
     * write through either name is seen by both.
     */
    public final MutableStateFlow2 basicBuilderEvent;

    public final MutableStateFlow2 basicBuilderEventFlow;

    /**
     * Pending navigation event, starting at null; navigationEventFlow is the same instance, and
     * onDismiss2 fills it only when it is empty.
     */
    public final MutableStateFlow2 navigationEvent;

    public final MutableStateFlow2 navigationEventFlow;

    public AutomationHostViewModel(Page.Id pageId, DependencyProvider repository, ClosableScope viewModelScope, ScreenName screenName, int entryPoint, ScheduledMessageMapper scheduledMessageMapper) {
        super(null, 7);
        this.pageId = pageId;
        this.repository = repository;
        this.viewModelScope = viewModelScope;
        this.screenName = screenName;
        this.entryPoint = entryPoint;
        MutableStateFlow2 mutableStateFlow2MutableStateFlow = SharedFlowUtils2.mutableStateFlow(null);
        this.basicBuilderEvent = mutableStateFlow2MutableStateFlow;
        this.basicBuilderEventFlow = mutableStateFlow2MutableStateFlow;
        MutableStateFlow2 mutableStateFlow2MutableStateFlow2 = SharedFlowUtils2.mutableStateFlow(null);
        this.navigationEvent = mutableStateFlow2MutableStateFlow2;
        this.navigationEventFlow = mutableStateFlow2MutableStateFlow2;
        // At construction this page's flow from the mapper starts being collected in
        // viewModelScope, with each value passed to PageFlagsLambda.
        Flow flow = scheduledMessageMapper.flowFor(pageId);
        PageFlagsLambda pageFlagsLambda = new PageFlagsLambda(this, null);
        SharedFlowUtils2.launchIn(new LambdaFlow(flow, pageFlagsLambda, 17), viewModelScope);
    }

    @Override
    public final void onConfirm() {
        clearNavigationEvent();
    }

    @Override
    public final void onFlowNameEntered(String name) {
        // Loading runs as a job in viewModelScope, so this returns before the named flow is
        // loaded.
        CoroutineLauncher2.launch(this.viewModelScope, null, null, new LoadAutomationLambda(this, name, null), 3);
    }

    @Override
    public final void onDismiss2() {
        clearBasicBuilderEvent();
        // compareAndSet only replaces null, so an already pending navigation event is kept and the
        // no-op listener is set only when none was pending.
        navigationEvent.compareAndSet(null, NoOpActionListener.INSTANCE);
    }

    @Override
    public final void onCancel() {
        clearNavigationEvent();
        AutomationBo automationBo = this.selectedFlow;
        if (automationBo != null) {
            String str = automationBo.namespace;
            if (str != null) {
                // repository must be a DependencyHolder or this cast throws ClassCastException;
                // onClose2() relies on the same cast.
                DependencyHolder dependencyHolder = (DependencyHolder) this.repository;
                Page.Id pageId = this.pageId;
                DeleteFlowFlow deleteFlowFlow = new DeleteFlowFlow(dependencyHolder, pageId, str, null);
                // Deletion runs on the holder's dispatcher; FlowDeletedLambda handles what the
                // delete emits and DeletionErrorLambda handles failures.
                Flow flowOn = SharedFlowUtils2.flowOn(new DelegatingFlow(deleteFlowFlow), dependencyHolder.dispatcher);
                SharedFlowUtils2.launchIn(BaseViewModel.collectFlow(this, AppHelpers.mapFlowLatest(new FlowDeletedLambda(this, null), flowOn), new DeletionErrorLambda(this, null)), this.viewModelScope);
            }
        }
    }

    @Override
    public final void openFlowResults(String namespace, BuilderType builderType) {
        // The results screen is keyed by page and namespace only.
        AutomationResultsMediatorParams params = new AutomationResultsMediatorParams(this.pageId, namespace);
        navigate(new DeeplinkAction(DeeplinkStrings.automationResultsMediatorFragment, params, 4));
    }

    public final void clearBasicBuilderEvent() {
        basicBuilderEvent.setValue(null);
    }

    public final void clearNavigationEvent() {
        navigationEvent.setValue(null);
    }

    @Override
    public final void onRefresh() {
        clearBasicBuilderEvent();
        AutomationBo automationBo = this.selectedFlow;
        if (automationBo == null) {
            return;
        }
        String str = automationBo.namespace;
        if (str == null) {
            return;
        }
        String str2 = automationBo.name;
        if (str2 == null) {
            return;
        }
        // Rename needs both namespace and name; a flow with a namespace but a null name never
        // reaches this line.
        FlowRenameParams params = new FlowRenameParams("automation_renamed", str, str2, this.pageId);
        navigate(new DeeplinkAction(DeeplinkStrings.automationRename, params, 4));
    }

    @Override
    public final void onClose2() {
        String str;
        clearBasicBuilderEvent();
        AutomationBo automationBo = this.selectedFlow;
        if (automationBo == null || (str = automationBo.namespace) == null) {
            return;
        }
        String str2 = automationBo.name;
        if (str2 == null) {
            return;
        }
        DependencyHolder dependencyHolder = (DependencyHolder) this.repository;
        Page.Id pageId = this.pageId;
        // Duplicating needs namespace and name; the emitted results go through
        // FlowDuplicatedLambda, and DuplicateErrorLambda is applied to that mapped flow.
        DelegatingFlow delegatingFlow = new DelegatingFlow(new DuplicateFlowFlow(dependencyHolder, pageId, str, str2, null));
        LambdaFlow duplicatedFlow = AppHelpers.mapFlowLatest(new FlowDuplicatedLambda(this, null), delegatingFlow);
        SharedFlowUtils2.launchIn(AppHelpers.mapFlowDistinct(new DuplicateErrorLambda(this, null), duplicatedFlow), this.viewModelScope);
    }

    @Override
    public final void onDismiss() {
        clearNavigationEvent();
    }

    @Override
    public final void onClose2(BuilderType builderType) {
        clearBasicBuilderEvent();
        AutomationBo automationBo = this.selectedFlow;
        if (automationBo == null) {
            return;
        }
        // Unlike rename and duplicate, both edit branches check only selectedFlow for null, so
        // name or namespace may be passed on as null.
        DeeplinkAction action;
        // BasicBuilder opens the basic builder in EditMode.EDIT. WebSyvoTro opens the web
        // builder with its subtype.
        if (builderType.equals(BuilderType.BasicBuilder.INSTANCE)) {
            AutomationHostParams.Trigger trigger = new AutomationHostParams.Trigger(null, automationBo.name, automationBo.namespace, this.pageId, EditMode.EDIT, "edit_flow", this.screenName, Integer.valueOf(this.entryPoint), false, NavIcon.BACK, 256, null);
            action = new DeeplinkAction(DeeplinkStrings.basicBuilder, trigger, 4);
        } else {
            // Any builder type other than BasicBuilder or WebSyvoTro is reported and produces no
            // navigation.
            if (!(builderType instanceof BuilderType.WebSyvoTro)) {
                ErrorReporter2.report();
                return;
            }
            SyvoTroWebParams.Edit edit = new SyvoTroWebParams.Edit(this.pageId, automationBo.namespace, ((BuilderType.WebSyvoTro) builderType).getSubtype());
            action = new DeeplinkAction(DeeplinkStrings.syvoTroWeb, edit, 4);
        }
        navigate(action);
    }

    @Override
    public final void onRetry() {
        throw null;
    }
}
