/*
 * Backs a conversation's labels menu: it loads the labels for a selected conversation, lets single
 * labels be checked or unchecked in place, and saves the whole list back. onConversationSelected
 * must run first, since it sets conversationId and starts the load, and saveLabels returns early
 * without it. stateFlow is the shared state: setLabelChecked rewrites it with compare-and-set,
 * reset clears it and saveLabels reads it. The load and updates jobs are cancelled and replaced on
 * each accepted selection.
 */
package app.labels.menu;

import androidx.lifecycle.ViewModelKt;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.chat.compose.DispatchFlow;
import app.util.TrackedArrayList;
import app.common.util.AppHelpers;
import app.compose.ActionSuspendLambda;
import app.conversation.ConversationChannelInstagramCreator;
import app.conversation.ConversationStore;
import app.conversation.LabelInteractorFactory;
import app.core.Preconditions;
import app.coroutine.DispatchSuspendLambda;
import app.coroutine.cancel.CancellableJob;
import app.coroutine.cancel.CoroutineJob;
import app.errors.ErrorReporter2;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow8.StateFlowType;
import app.flow9.BroadcastRegistrar;
import app.flow9.EventRegistrar;
import app.labelparams.LabelIdsMapper;
import app.labels.LabelIdHolder;
import app.labels.LabelItem;
import app.labels.PageRepository;
import app.livechat.conversation.LabelsMenuState;
import app.messaging.AcceptInviteEvent;
import app.messaging.ContentBase;
import app.messaging.Conversation;
import app.messaging.OpenState;
import app.messaging.SwitchingSuspendLambda;
import app.tasks2.FlowMerge;
import app.tasks2.SuspendTask;
import collections.CollectionUtils;
import collections.ListUtils;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.AssignedManagerBo;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.common.data.SetLabelsSuspendLambda;

import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AssigneeIdParam;
import com.mobile.analytics.generated.LabelIdsParam;
import com.mobile.analytics.generated.LiveChat;
import com.mobile.analytics.generated.StatusIdParam;
import com.mobile.analytics.generated.SubIdParam;

import java.util.ArrayList;
import java.util.List;

public final class LiveChatLabelsViewModel extends BaseViewModel implements ConversationLabelsActions {
    public final AnalyticsTracker analytics;
    public final BroadcastRegistrar labelsStore;
    public final PageRepository pageRepository;
    /**
     * Starts as null. The label list is only read or edited when the state's value is an
     * AcceptInviteEvent, whose items are LabelsMenuItem entries.
     */
    public final MutableStateFlow2 stateFlow;
    /**
     * Wraps the same stateFlow for observers.
     */
    public final StateFlowType labelsFlow;

    /**
     * Set only by onConversationSelected after its non-empty user id check; saveLabels does
     * nothing while it is null.
     */
    public ConversationBo.Id conversationId;
    public CoroutineJob loadJob;
    /**
     * When null, saveLabels still launches the save but records no analytics event.
     */
    public Conversation conversationState;
    /**
     * Cancelled and replaced on each accepted selection, so this class keeps one updates collector
     * at a time.
     */
    private CoroutineJob updatesJob;

    public LiveChatLabelsViewModel(AnalyticsTracker analytics, BroadcastRegistrar labelsStore, PageRepository pageRepository) {
        super(null, 7);
        this.analytics = analytics;
        this.labelsStore = labelsStore;
        this.pageRepository = pageRepository;
        stateFlow = FlowKt.createStateFlow(null);
        labelsFlow = new StateFlowType(stateFlow);
    }

    @Override
    public final void setLabelChecked(long labelId, boolean checked) {
        MutableStateFlow2 state;
        Object value;
        LabelsMenuState newError;
        // Runs a compare-and-set loop: it rebuilds the state from a snapshot and retries if
        // another writer changed stateFlow in between, so concurrent toggles are not lost.
        do {
            state = stateFlow;
            value = state.getValue();
            newError = (LabelsMenuState) value;
            ContentBase content = newError != null ? newError.value : null;
            AcceptInviteEvent dataState = content instanceof AcceptInviteEvent ? (AcceptInviteEvent) content : null;
            // With a null state or content that is not a list, newError stays the snapshot and the
            // loop writes back the same value.
            if (dataState != null) {
                Iterable items = (TrackedArrayList) dataState.items;
                ArrayList<LabelsMenuItem> updatedList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (LabelsMenuItem item : (Iterable<LabelsMenuItem>) items) {
                    // Only items whose id matches are replaced, with a copy carrying the new
                    // checked flag; the others are kept as the same instances. For example, with
                    // items 5 and 7 unchecked, setLabelChecked(5, true) yields 5 checked and 7
                    // unchanged.
                    if (LabelIdHolder.idsEqual(item.id, labelId)) {
                        item = new LabelsMenuItem(item.id, item.name, item.caption, item.enabled, checked);
                    }
                    updatedList.add(item);
                }
                List updatedItems = ListUtils.toList(updatedList);
                // The rebuilt state is created with its boolean flag set to false.
                newError = new LabelsMenuState(new AcceptInviteEvent(new TrackedArrayList(updatedItems)), false);
            }
        } while (!state.compareAndSet(value, newError));
    }

    /**
     * Cancels and forgets the load job and clears the state to null. The updates subscription and
     * conversationId are left as they are.
     */
    public final void reset() {
        CancellableJob job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        loadJob = null;
        stateFlow.setValue(null);
    }

    public final void onConversationSelected(ConversationBo.Id conversationId) {
        // An empty user id string rejects the call: nothing is stored or launched, and only
        // Preconditions.report runs.
        if (conversationId.getUserId().asStringId().length() > 0) {
            this.conversationId = conversationId;

            EventRegistrar registrar = labelsStore;
            FlowMerge flow1 = (FlowMerge) registrar.updates;

            LabelsMenuErrorLambda errorHandler = new LabelsMenuErrorLambda(this);
            if (updatesJob != null) {
                updatesJob.cancel(null);
            }
            // The updates flow is collected with LabelsMenuErrorLambda as its error handler, in
            // the view model scope, which ends when the view model is cleared.
            updatesJob = FlowKt.launchIn(new DispatchFlow(flow1, errorHandler, 17), ViewModelKt.getViewModelScope(this));
            ((EventChannel) registrar.events).send(conversationId);

            Page.Id pageId = conversationId.getPageId();
            ConversationStore conversationStore = ((LabelInteractorFactory) pageRepository).create(pageId);

            // The previous load is cancelled before the new one starts, so loads for two
            // conversations do not run side by side.
            CancellableJob job = loadJob;
            if (job != null) {
                job.cancel(null);
            }

            User.Id userId = conversationId.getUserId();
            ConversationChannelInstagramCreator labelsUseCase = new ConversationChannelInstagramCreator(conversationStore, userId, null);

            // The load pipeline wraps the labels use case for this user as a flow and transforms
            // it with a handler bound to this view model. It then maps the results through
            // SuspendTask, and errors go to LabelsMenuErrorLambda.
            DispatchFlow transformed = AppHelpers.transformFlow(
                    AppHelpers.wrapAsFlow(new SwitchingSuspendLambda(labelsUseCase, null)),
                    new SwitchingSuspendLambda(3, this, null));

            SuspendTask updateTask = new SuspendTask(2, this, null);

            loadJob = FlowKt.launchIn(
                    BaseViewModel.launchTask(
                            this,
                            AppHelpers.mapFlowLatest(updateTask, transformed),
                            new LabelsMenuErrorLambda(this)),
                    ViewModelKt.getViewModelScope(this));
            return;
        }
        Preconditions.report("showBottomSheetFor called with empty userId");
    }

    @Override
    public final void saveLabels() {
        // Works from the current snapshot; without list content or a selected conversation it
        // returns before building anything.
        LabelsMenuState state = (LabelsMenuState) stateFlow.getValue();

        ContentBase content = state != null ? state.value : null;
        AcceptInviteEvent event = content instanceof AcceptInviteEvent ? (AcceptInviteEvent) content : null;

        if (event == null) {
            return;
        }

        Iterable items = (TrackedArrayList) event.items;

        ConversationBo.Id conversationId = this.conversationId;
        if (conversationId == null) {
            return;
        }

        Page.Id pageId = conversationId.getPageId();
        ConversationStore store = ((LabelInteractorFactory) pageRepository).create(pageId);
        User.Id userId = conversationId.getUserId();
        ArrayList<LabelItem> labelItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (LabelsMenuItem item : (Iterable<LabelsMenuItem>) items) {
            // Every item is sent, selected or not, with its flag. item.caption goes in the second
            // position and item.name in the third.
            labelItems.add(new LabelItem(item.id, item.caption, item.name, item.enabled, item.selected));
        }
        SetLabelsSuspendLambda setLabels = new SetLabelsSuspendLambda(
                store,
                userId,
                labelItems,
                null
                );

        DispatchFlow transformed = AppHelpers.transformFlow(
                AppHelpers.wrapAsFlow(new SwitchingSuspendLambda(setLabels, null)),
                new ActionSuspendLambda(8, this, null));

        DispatchSuspendLambda dispatchLambda = new DispatchSuspendLambda(11, this, null);

        // The save is launched and not awaited, so the analytics below is recorded right away,
        // whether or not the save later succeeds.
        FlowKt.launchIn(
                BaseViewModel.launchTask(
                        this,
                        AppHelpers.mapFlowLatest(dispatchLambda, transformed),
                        new LabelsMenuErrorLambda(this)),
                ViewModelKt.getViewModelScope(this));

        Conversation conversation = conversationState;
        if (conversation == null) {
            return;
        }

        // Analytics reports only the selected labels' ids, while the save sends all items.
        ArrayList<LabelsMenuItem> selectedItems = new ArrayList<>();
        for (Object item : items) {
            if (((LabelsMenuItem) item).selected) {
                selectedItems.add((LabelsMenuItem) item);
            }
        }

        ArrayList<LabelIdHolder> labelIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectedItems, 10));

        for (LabelsMenuItem item : selectedItems) {
            labelIds.add(new LabelIdHolder(item.id));
        }
        ConversationBo.Id conversationId1 = conversation.id;
        OpenState openState = conversation.status;
        AssignedManagerBo assignedManager = conversation.assignedManager;

        AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(conversationId1.getPageId());
        SubIdParam subIdParam = AnalyticsParamMappersKt.toSubIdParam(conversationId1.getUserId());

        StatusIdParam statusIdParam;
        // Ordinal 0 maps to Open and 1 to Closed. Any other status calls
        // ErrorReporter2.unreachable and returns without tracking.
        switch (openState.ordinal()) {
            case 0:
                statusIdParam = StatusIdParam.Open.INSTANCE;
                break;
            case 1:
                statusIdParam = StatusIdParam.Closed.INSTANCE;
                break;
            default:
                ErrorReporter2.unreachable();
                return;
        }

        String managerId;
        // A missing manager and a null manager id both report "0" as the assignee.
        if (assignedManager == null || (managerId = assignedManager.getId()) == null) {
            managerId = "0";
        }

        AssigneeIdParam assigneeIdParam = new AssigneeIdParam(managerId);
        LabelIdsParam labelIdsParam = LabelIdsMapper.toLabelIdsParam(labelIds);

        this.analytics.track(new LiveChat.Dialog.Labels.SelectedEvent(
                accountIdParam,
                subIdParam,
                statusIdParam,
                assigneeIdParam,
                labelIdsParam
        ));
    }

}
