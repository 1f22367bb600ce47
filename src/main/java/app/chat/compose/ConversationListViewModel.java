/*
 * View model for one page's conversation list. It builds a UI state flow from the labels-driven
 * thread flow, the paging flow, the page filters and the query/filter-event state, and serves
 * click handlers through ConversationListActions. Everything is wired in the constructor,
 * including two collectors launched in the view model's scope. setStatusFilter maps a chosen
 * status to a thread filter, starts loading with it, clears the filter event state, resets the
 * inbox labels view model and records the selection.
 */
package app.chat.compose;

import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.callbacks.SwitchLambda;
import app.conversation.ConversationLabelSyncService;
import app.conversation.ConversationLabelSyncServiceImpl;
import app.conversation.ConversationStore;
import app.conversation.LabelQueryFlow;
import app.conversation.filter.AssignmentSource;
import app.conversation.filter.ThreadFilter;
import app.conversationlist.LabelsRepository;
import app.conversationlist.ListAliasType;
import app.conversationstatus.ConversationStatus;
import app.coroutine.cancel.CoroutineLauncher2;
import app.errors.ErrorReporter2;
import com.evrilin.flags.v2.FeatureToggles;
import app.filter3.FilterSourceFactory;
import app.filter3.PageFilterSource;
import app.flow.ops.TransformingFlow;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow8.SharingTimeout;
import app.flow8.StateFlowType;
import app.flow9.ScheduledMessageMapper;
import app.labels.menu.LiveChatLabelsViewModel;
import app.labels.menu.LiveChatLabelsViewModelFactory;
import app.listevents.ViewModelEvents;
import app.connection.ComposeSupport;
import app.livechat.filter.FilterParamMapper;
import app.pageload.ConversationsRepository;
import app.room.Flow2;
import textvalue.FormattedText;
import app.ui.result.DefaultItemHolder;
import app.ui.screens.MappedFlow2;
import app.util.TrackedArrayList;
import app.util7.ProtoUtils;

import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;

import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.LiveChat;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;

public final class ConversationListViewModel extends BaseViewModel
        implements ConversationListActions, ViewModelEvents {

    public final Page.Id pageId;
    public final FeatureToggles featureFlags;
    public final LabelsRepository labelsRepository;
    public final ConversationsRepository conversationsRepository;
    public final AnalyticsTracker analytics;
    public final LiveChatLabelsViewModelFactory router;

    /**
     * Created with LazyThreadSafetyMode.NONE, so it has no synchronization. The constructor forces
     * pageDataLazy itself; inboxLazy is first read by the second collector below and by
     * setStatusFilter.
     */
    public final Object pageDataLazy;

    public final StateFlowType uiState;
    /**
     * Read once from a feature toggle in the constructor; ConversationListClickAction uses it to
     * choose the filter destination.
     */
    public final boolean filtersEnabled;
    public final TrackedArrayList tabs;

    /**
     * Starts as null. Click actions push status-filter or filter-menu events into it, and
     * setStatusFilter sets it back to null.
     */
    public final MutableStateFlow2 filterState;
    public final Object inboxLazy;

    public final PageFilterSource labelsSource;

    public final MutableStateFlow2 queryState;
    public final MappedFlow2 conversationsFlow;

    public final EventChannel refreshTrigger;
    /**
     * Public and non-final; the constructor only sets it to the empty list.
     */
    public List items;

    public ConversationListViewModel(
            Page.Id pageId,
            FeatureToggles featureFlags,
            LabelsRepository labelsRepository,
            ConversationsRepository conversationsRepository,
            ScheduledMessageMapper conversationReadWriteUseCase,
            AnalyticsTracker analytics,
            AssignmentSource filterSourceFactory,
            LiveChatLabelsViewModelFactory router) {
        super(null, 7);

        // getClass on each argument is a null check, so a missing dependency fails here before any
        // field is assigned.
        pageId.getClass();
        featureFlags.getClass();
        labelsRepository.getClass();
        conversationsRepository.getClass();
        conversationReadWriteUseCase.getClass();
        analytics.getClass();
        filterSourceFactory.getClass();
        router.getClass();

        this.pageId = pageId;
        this.featureFlags = featureFlags;
        this.labelsRepository = labelsRepository;
        this.conversationsRepository = conversationsRepository;
        this.analytics = analytics;
        this.router = router;
        // PageSupplier with index 0 supplies the conversation store, which is read further down in
        // this constructor.
        this.pageDataLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PageSupplier(this, 0));

        // Seed value for uiState: open status, zero applied filters and no further data.
        LiveChatHostState initialUiState = new LiveChatHostState(
                DefaultItemHolder.instance,
                true,
                ConversationStatus.OPEN,
                0,
                null
        );

        this.tabs = ComposeSupport.listOfItems(
                new ConversationList(
                        "inbox",
                        new FormattedText(R.string.title_conversations_inbox),
                        ListAliasType.DEFAULT,
                        true
                )
        );

        FilterSourceFactory filterFactory = (FilterSourceFactory) filterSourceFactory;
        this.labelsSource = filterFactory.create(pageId);
        this.filterState = FlowKt.createStateFlow(null);
        this.inboxLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PageSupplier(this, 1));
        this.queryState = FlowKt.createStateFlow(null);

        // Joins the query state and the filter-event state, so a change to either re-runs
        // FallbackMapLambda.
        TransformingFlow filterFlow = new TransformingFlow(
                this.queryState, this.filterState,
                new FallbackMapLambda(3, null),
                2
        );

        this.refreshTrigger = com.bumptech.glide.e_2.e(Unit.INSTANCE);

        DispatchFlow pagingFlow = new DispatchFlow(
                conversationReadWriteUseCase.observe(pageId),
                this,
                0
        );

        this.conversationsFlow = new MappedFlow2(pagingFlow, 10);

        Flow refreshFlow = FlowKt.asSharedFlow(FlowKt.onEach(
                this.refreshTrigger,
                new DispatchLambda(0, this, null)
        ));

        this.items = EmptyList.INSTANCE;

        // Forces the lazy conversation store now, so pageDataLazy is initialised from here on.
        ConversationStore conversationsData = (ConversationStore) ((Lazy) this.pageDataLazy).getValue();
        ConversationLabelSyncService conversationLocalApi = conversationsData.api;

        Page.Id pageId2 = conversationsData.pageId;
        ConversationLabelSyncServiceImpl impl = (ConversationLabelSyncServiceImpl) conversationLocalApi;
        impl.getClass();
        pageId2.getClass();

        // Re-emits whenever the conversation_labels table changes.
        Flow2 labelChanges = ProtoUtils.createRoomFlow(
                impl.database,
                false,
                new String[]{"conversation_labels"},
                new SwitchLambda(4, pageId2, impl)
        );

        LabelQueryFlow labelFlow = new LabelQueryFlow(labelChanges, 0);

        // The thread list is recomputed when either the refresh trigger or the label table query
        // emits.
        TransformingFlow combinedThreadFlow = new TransformingFlow(
                refreshFlow, labelFlow,
                new ThreadListTransform(this, null),
                2
        );

        Flow conversationListState = FlowKt.asSharedFlow(combinedThreadFlow);

        this.filtersEnabled = (Boolean) featureFlags.getLcFiltersEnabled2().value;

        DispatchFlow labelsVmFlow = this.labelsSource.observeFilters();
        // CombineStateLambda merges the thread list state, the paging flow, the mapped page
        // filters and the filter-event state into the UI state.
        Flow filterListFlow = FlowKt.combine(
                conversationListState,
                this.conversationsFlow,
                new DispatchFlow(labelsVmFlow, this, 1),
                filterFlow,
                new CombineStateLambda(this, null)
        );
        // Kept in the view model's scope and seeded with initialUiState.
        this.uiState = FlowKt.stateIn(
                filterListFlow, x0_2.j(this),
                new SharingTimeout(5000L, Long.MAX_VALUE),
                initialUiState
        );

        // First collector: OpenLiveChatAnalyticsLambda runs for each emission of the mapped page
        // filters.
        FlowKt.launchIn(
                new DispatchFlow(
                        new MappedFlow2(
                                this.labelsSource.observeFilters(),
                                10
                        ),
                        new OpenLiveChatAnalyticsLambda(this, null),
                        17
                ),
                x0_2.j(this)
        );
        // Second collector: forces inboxLazy and feeds its labelsFlow into StateCollectLambda.
        FlowKt.launchIn(
                new DispatchFlow(
                        ((LiveChatLabelsViewModel) ((Lazy) this.inboxLazy).getValue()).labelsFlow,
                        new StateCollectLambda(this, null),
                        17
                ),
                x0_2.j(this)
        );
    }


    public final void setStatusFilter(ConversationStatus targetStatus) {
        ThreadFilter filter;

        // Maps by ordinal: 0 to Open, 1 to Closed, 2 to All. Any other ordinal is reported, and
        // the method returns before any loading, state change or analytics.
        int ordinal = targetStatus.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorReporter2.report();
                    return;
                }
                filter = ThreadFilter.All;
            } else {
                filter = ThreadFilter.Closed;
            }
        } else {
            filter = ThreadFilter.Open;
        }

        // Loading with the new filter runs in a coroutine and may finish after the state reset and
        // tracking below.
        CoroutineLauncher2.launch(
                x0_2.j(this),
                null,
                null,
                new PageLoadLambda(this, filter, null),
                3
        );

        // Clears the pending filter event and resets the inbox labels view model once a status is
        // chosen.
        this.filterState.setValue(null);
        ((LiveChatLabelsViewModel) ((Lazy) this.inboxLazy).getValue()).reset();

        AnalyticsTracker tracker = this.analytics;
        tracker.getClass();
        Page.Id accountId = this.pageId;
        accountId.getClass();
        AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(accountId);

        // The event records the thread filter actually chosen, converted to its analytics
        // parameter, not the incoming status.
        tracker.track(new LiveChat.DialogList.StatusFilter.SelectedEvent(
                accountIdParam, FilterParamMapper.toStatusIdFilterParam(filter)));
    }
}
