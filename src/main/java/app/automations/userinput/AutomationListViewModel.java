/*
 * Screen model for a page's automation list. It forwards most user actions to one of two
 * delegates, usually after recording an analytics event: AutomationHostViewModel for builder, flow
 * and menu actions, and ChannelCardViewModel for channel card and default-reply actions. List
 * state lives in contentState, which updateContent rewrites and which reaches the UI debounced
 * through uiState. The constructor builds both delegates for the page in params and merges their
 * screen states with its own. It then wires trigger pipelines that differ by whether a folder path
 * was given, and finally requests one refresh. isRefreshing and loadNextPage both derive a Limiter
 * from the latest dialogTrigger value.
 */
package app.automations.userinput;

import app.send.DispatchedSuspendAction;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.x0_2;
import app.automation.host.AutomationHostViewModel;
import base.BaseViewModel;
import app.avatars.ComposeLambda;
import channelcard.ChannelCardViewModel;
import app.coroutine.DispatchSuspendLambda;
import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AutomationsList;
import com.mobile.analytics.generated.DialogConfirmDeleteAutomation;
import com.mobile.analytics.generated.MenuAutomationsList;
import com.mobile.analytics.generated.TypeParam;
import app.messaging.ContentBase;
import app.messaging.EditFlowSuspendLambda;
import app.messaging.Limiter;
import app.messaging.NoContent;
import app.messaging.NoLimit;
import coroutine.CoroutineJob;
import coroutine.CoroutineLauncher;
import app.chat.compose.DispatchFlow;
import app.chat.compose.DispatchLambda;
import app.automations.remote.AutomationEditor;
import editor.AutomationEditorFactoryImpl;
import editorapi.AutomationEditorFactory;
import com.evrilin.flags.v2.FeatureToggles;
import flowinternal.MappedFlow;
import app.flow8.EventChannel;
import flows.Flows;
import flows.MutableValueFlow;
import flows.SharingStrategies;
import flows.SharingStrategy;
import app.flow8.StateFlowType;
import folders.FolderContentLoader;
import folders.PaywallContextFactory;
import handlers.AutomationActionsHandler;
import app.common.util.AppHelpers;
import kotlin.Unit;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.Flow;
import livedata.LiveDataMerger;
import app.flows.PagePaywallContext;
import paywall.PaywallContextFactoryImpl;
import app.flow3.SuspendDispatchLambda;
import app.flow9.ScheduledMessageMapper;
import com.mobile.analytics.AnalyticsTracker;
import app.flow.ops.TransformingFlow;

public final class AutomationListViewModel extends BaseViewModel implements AutomationListCallbacks {

    /**
     * Read by isRefreshing: while a limiter other than NoLimit is present, a true value makes it
     * report false.
     */
    public boolean dirty;
    public CoroutineJob loadJob;
    public CoroutineJob syncJob;
    public final AutomationListParams params;
    public final AnalyticsTracker analytics;
    public final FeatureToggles adapter;
    /**
     * Folder path from the params. Null means the root list: it selects the root branch in the
     * constructor and is passed unchanged to FolderContentLoader.load.
     */
    public final String path;
    /**
     * Paywall context for the page, built in the constructor and used by loadNextPage to load
     * further content.
     */
    public final PagePaywallContext folders;
    public final AutomationHostViewModel listDelegate;
    public final ChannelCardViewModel contentDelegate;
    /**
     * Merge of this model's own screen state with both delegates' screen states, returned by
     * getScreenState.
     */
    public final i0_2 screenState;
    /**
     * Writable source of list state. It starts as the start directory with NoContent.
     */
    public final MutableValueFlow contentState;
    /**
     * Debounced, read-only view of contentState for the UI.
     */
    public final StateFlowType uiState;
    /**
     * Pairs the host's basic builder events with the channel card's selected flow, and holds null
     * as its initial value.
     */
    public final StateFlowType combinedState;
    /**
     * The same object as the host delegate's navigation event flow, so navigation events come from
     * that delegate.
     */
    public final MutableValueFlow navigationFlow;
    /**
     * Refresh requests. One is sent at the end of construction, and each is mapped into a reload
     * pipeline.
     */
    public final EventChannel refreshTrigger;
    /**
     * Its latest value is read as wrapped content and unwrapped into the Limiter used by
     * isRefreshing and loadNextPage. The constructor also combines it with pendingTrigger.
     */
    public final EventChannel dialogTrigger;
    public final EventChannel pendingTrigger;

    public AutomationListViewModel(AutomationListParams params, AnalyticsTracker tracker, ScheduledMessageMapper repository, PaywallContextFactory mapper, AutomationEditorFactory scheduleMapper, AutomationActionsHandler dispatcher, FeatureToggles adapter) {
        super(null, 7);

        // Each dependency is null-checked up front, so a missing one fails with
        // NullPointerException before any state is built. params itself is not checked here but is
        // dereferenced right after.
        tracker.getClass();
        repository.getClass();
        mapper.getClass();
        scheduleMapper.getClass();
        dispatcher.getClass();
        adapter.getClass();

        this.params = params;
        this.analytics = tracker;
        this.adapter = adapter;

        this.path = params.getPath();
        // mapper must be a PaywallContextFactoryImpl, otherwise this cast throws
        // ClassCastException. Its service, repository and dispatcher are combined with the page
        // id.
        PaywallContextFactoryImpl paywallFactory = (PaywallContextFactoryImpl) mapper;
        this.folders = new PagePaywallContext(params.getPageId(), paywallFactory.service, paywallFactory.repository, paywallFactory.dispatcher);
        // scheduleMapper must likewise be an AutomationEditorFactoryImpl. Its parts build the
        // editor that only the channel card delegate receives.
        AutomationEditorFactoryImpl editorFactory = (AutomationEditorFactoryImpl) scheduleMapper;
        AutomationEditor builder = new AutomationEditor(params.getPageId(), editorFactory.api, editorFactory.dataSource, editorFactory.mapper, editorFactory.dispatcher);
        ScreenName.AutomationList screenName = ScreenName.AutomationList.INSTANCE;
        // Both delegates get the page id, the same scope from x0_2.j(this), the same screen name
        // and the repository, which ties their work to this page and this model's scope.
        this.listDelegate = new AutomationHostViewModel(params.getPageId(), dispatcher, x0_2.j(this), screenName, R.id.automation_list_v2, repository);
        this.contentDelegate = new ChannelCardViewModel(params.getPageId(), builder, x0_2.j(this), screenName, adapter, repository);
        this.screenState = LiveDataMerger.merge(LiveDataMerger.merge(this.screenDelegate.getScreenState(), this.listDelegate.screenDelegate.getScreenState()), this.contentDelegate.screenDelegate.getScreenState());
        // A list opened without a path shows the root, otherwise an unnamed folder
        Directory startDirectory = params.getPath() == null ? RootDirectory.INSTANCE : new Folder("");
        MutableValueFlow startContentState = Flows.MutableStateFlow(new AutomationListState(startDirectory, NoContent.INSTANCE));
        this.contentState = startContentState;
        // Collapses bursts of state updates. For example, with writes at 0 ms and 300 ms, only the
        // second is emitted, 500 ms after it was written.
        Flow contentDebounced = Flows.debounce(startContentState, 500L);
        SharingStrategy started = SharingStrategies.DEFAULT;
        // The undebounced start value is the initial value, so the UI has a state before the first
        // debounced emission.
        this.uiState = Flows.stateIn(contentDebounced, x0_2.j(this), started, startContentState.getValue());
        this.combinedState = Flows.stateIn(Flows.combine(this.listDelegate.basicBuilderEventFlow, this.contentDelegate.selectedFlowRef), x0_2.j(this), started, null);
        this.navigationFlow = this.listDelegate.navigationEventFlow;
        this.refreshTrigger = com.bumptech.glide.e_2.d();
        this.dialogTrigger = com.bumptech.glide.e_2.d();
        this.pendingTrigger = com.bumptech.glide.e_2.d();
        AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(params.getPageId());
        // Logs the list-opened event once per model instance.
        tracker.track(new AutomationsList.OpenedEvent(accountIdParam));
        // Root branch. The dialog and pending triggers are combined, joined with the channel
        // card's starters flow, transformed and collected in the scope, and refresh events are
        // mapped by a SuspendDispatchLambda.
        if (this.path == null) {
            TransformingFlow combined1 = new TransformingFlow(this.dialogTrigger, this.pendingTrigger, new EmailCreator(3, null, 0), 2);
            Flows.collectIn(BaseViewModel.launchSafe(this, AppHelpers.transformFlow(new TransformingFlow(combined1, this.contentDelegate.startersFlow, new EditFlowSuspendLambda(0, new ComposeLambda(this, 21), null), 2), new FeedCommentParams(this, null, 0)), new ChannelIdCompanion(this, null, 0)), x0_2.j(this));
            MappedFlow refreshes = Flows.mapEvents(this.refreshTrigger, new SuspendDispatchLambda(14, this, null));
            DispatchFlow dispatchFlow = new DispatchFlow(refreshes, new ChannelIdCompanion(this, null, 4), 17);
            Flows.collectIn(dispatchFlow, x0_2.j(this));
        } else {
            // Folder branch. It first launches a job that receives the path. It then builds a
            // similar trigger pipeline whose result passes through mapFlowLatest, and maps refresh
            // events with a DispatchLambda that also carries the path.
            CoroutineLauncher.launch(x0_2.j(this), null, null, new DispatchedSuspendAction(25, this, this.path, null), 3);
            TransformingFlow startedFlow = new TransformingFlow(this.dialogTrigger, this.pendingTrigger, new EmailCreator(3, null, 1), 2);
            Flow startedFlowWrapper = AppHelpers.transformFlow(startedFlow, new FeedCommentParams(this, null, 1));
            DispatchFlow launchSafe = BaseViewModel.launchSafe(this, startedFlowWrapper, new ChannelIdCompanion(this, null, 1));
            Flows.collectIn(AppHelpers.mapFlowLatest(new ChannelIdCompanion(this, null, 2), launchSafe), x0_2.j(this));
            MappedFlow refreshes = Flows.mapEvents(this.refreshTrigger, new DispatchLambda(8, this, this.path, null));
            DispatchFlow dispatchFlow3 = new DispatchFlow(refreshes, new ChannelIdCompanion(this, null, 3), 17);
            Flows.collectIn(dispatchFlow3, x0_2.j(this));
        }
        // Sent only after the refresh pipeline of the chosen branch is wired, so the first load
        // takes the same route as later refreshes.
        this.refreshTrigger.trySend(Unit.INSTANCE);
    }

    // Atomically replaces the content of the current state, keeping its directory
    public static final void updateContent(AutomationListViewModel viewModel, ContentBase content) {
        MutableValueFlow mutable = viewModel.contentState;
        Object value;
        AutomationListState vs;
        // Re-reads and retries whenever another writer changed the value between the read and
        // compareAndSet. copy with mask 1 ignores the null directory argument and keeps the
        // current directory, while a null content throws inside copy.
        do {
            value = mutable.getValue();
            vs = (AutomationListState) value;
        } while (!mutable.compareAndSet(value, AutomationListState.copy(vs, null, content, 1)));
    }

    @Override
    public final void onChannelSelected(ChannelId channelId) {
        channelId.getClass();
        AutomationsList.DefaultReply.ClickedEvent event = new AutomationsList.DefaultReply.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.contentDelegate.onChannelSelected(channelId);
    }

    @Override
    public final void onClose() {
        // Closing only clears the host's pending navigation event; onConfirm does exactly the
        // same.
        this.listDelegate.clearNavigationEvent();
    }

    @Override
    public final void onDuplicateClick() {
        MenuAutomationsList.Duplicate.ClickedEvent event = new MenuAutomationsList.Duplicate.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.listDelegate.onDuplicateClick();
    }

    @Override
    public final void onConfirm() {
        this.listDelegate.clearNavigationEvent();
    }

    @Override
    public final void onDismiss() {
        // Records an edit-menu click tagged with the basic builder type before the channel card
        // handles the dismissal.
        BuilderType.BasicBuilder basicBuilder = BuilderType.BasicBuilder.INSTANCE;
        MenuAutomationsList.Edit.ClickedEvent event = new MenuAutomationsList.Edit.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()), AnalyticsParamMappersKt.toAutomationBuilderTypeParam(basicBuilder));
        this.analytics.track(event);
        this.contentDelegate.onDismiss();
    }

    @Override
    public final void onDeleteClick() {
        MenuAutomationsList.Delete.ClickedEvent event = new MenuAutomationsList.Delete.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.listDelegate.onDeleteClick();
    }

    @Override
    public final void onEmptyFollowToDmClick() {
        AutomationsList.FollowToDm.ClickedEvent event = new AutomationsList.FollowToDm.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.contentDelegate.onEmptyFollowToDmClick();
    }

    @Override
    public final void onFollowToDmPromptChanged(String str) {
        str.getClass();
        AutomationsList.Item.RightIcon.ClickedEvent event = new AutomationsList.Item.RightIcon.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()), new TypeParam("follow_to_dm"));
        this.analytics.track(event);
        this.contentDelegate.onFollowToDmPromptChanged(str);
    }

    @Override
    public final void onFollowToDmTextChanged(String str) {
        str.getClass();
        AutomationsList.FollowToDm.ClickedEvent event = new AutomationsList.FollowToDm.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.contentDelegate.onFollowToDmTextChanged(str);
    }

    @Override
    public final void onFlowNameEntered(String str) {
        str.getClass();
        AutomationsList.Item.RightIcon.ClickedEvent event = new AutomationsList.Item.RightIcon.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()), new TypeParam("flow"));
        this.analytics.track(event);
        this.listDelegate.onFlowNameEntered(str);
    }

    @Override
    public final void onKeywordChanged(String str) {
        str.getClass();
        AutomationsList.Item.RightIcon.ClickedEvent event = new AutomationsList.Item.RightIcon.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()), new TypeParam("default_reply"));
        this.analytics.track(event);
        this.contentDelegate.onKeywordChanged(str);
    }

    @Override
    public final g0_2 getScreenState() {
        return this.screenState;
    }

    @Override
    public final boolean isRefreshing() {
        // Takes the latest dialog trigger value, if any, and unwraps it to a Limiter; a missing
        // value is treated as NoLimit.
        ContentBase contentWrapper = (ContentBase) com.bumptech.glide.e_2.p(this.dialogTrigger);
        Limiter limiter = contentWrapper == null ? null : (Limiter) AppHelpers.unwrapValue(contentWrapper);
        if (limiter == null) {
            limiter = NoLimit.INSTANCE;
        }
        // With NoLimit nothing counts as refreshing. Otherwise the answer is the inverse of dirty,
        // so a limiter that is present with dirty false gives true.
        if (limiter.equals(NoLimit.INSTANCE)) {
            return false;
        }
        return !this.dirty;
    }

    @Override
    public final void onCancel() {
        // Records the delete-confirmation accept event before the host handles the cancel.
        DialogConfirmDeleteAutomation.Accept.ClickedEvent event = new DialogConfirmDeleteAutomation.Accept.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.listDelegate.onCancel();
    }

    @Override
    public final void onCleared() {
        // NonCancellable keeps the launched cleanup from being cancelled along with the scope that
        // is being torn down here.
        CoroutineLauncher.launch(x0_2.j(this), NonCancellable.INSTANCE, null, new DispatchSuspendLambda(25, this, null), 2);
    }

    @Override
    public final void onAddClick() {
        AutomationsList.LanviNia.ClickedEvent event = new AutomationsList.LanviNia.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.contentDelegate.onAddClick();
    }

    @Override
    public final void onRefresh() {
        // Records a rename-menu click, then asks the host to refresh.
        MenuAutomationsList.Rename.ClickedEvent event = new MenuAutomationsList.Rename.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.listDelegate.onRefresh();
    }

    @Override
    public final void loadNextPage() {
        // Derives the limiter the same way as isRefreshing, so an absent value loads with NoLimit.
        ContentBase contentWrapper = (ContentBase) com.bumptech.glide.e_2.p(this.dialogTrigger);
        Limiter limiter = contentWrapper == null ? null : (Limiter) AppHelpers.unwrapValue(contentWrapper);
        if (limiter == null) {
            limiter = NoLimit.INSTANCE;
        }
        // Loads content for the current path, which is null for the root, through the page's
        // paywall context.
        Flow pageFlow = FolderContentLoader.load(this.folders, this.path, limiter);
        DispatchFlow mapped = AppHelpers.mapFlowLatest(new ChannelIdCompanion(this, null, 5), pageFlow);
        DispatchFlow dispatchFlow = new DispatchFlow(mapped, new ChannelIdCompanion(this, null, 6), 17);
        // Each call starts a separate collection in the scope; earlier ones are not cancelled
        // here.
        Flows.collectIn(dispatchFlow, x0_2.j(this));
    }

    @Override
    public final void onRetry() {
        // Retrying only clears the host's pending basic builder event.
        this.listDelegate.clearBasicBuilderEvent();
    }

    @Override
    public final void onTextChanged(String str) {
        str.getClass();
        AutomationsList.DefaultReply.ClickedEvent event = new AutomationsList.DefaultReply.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()));
        this.analytics.track(event);
        this.contentDelegate.onTextChanged(str);
    }

    @Override
    public final void onTypeSelected(BuilderType builderType) {
        builderType.getClass();
        MenuAutomationsList.Edit.ClickedEvent event = new MenuAutomationsList.Edit.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(this.params.getPageId()), AnalyticsParamMappersKt.toAutomationBuilderTypeParam(builderType));
        this.analytics.track(event);
        this.listDelegate.onTypeSelected(builderType);
    }

    @Override
    public final void openFlowResults(String str, BuilderType builderType) {
        str.getClass();
        builderType.getClass();
        // The launched job runs asynchronously and is not awaited before the host opens the
        // results.
        CoroutineLauncher.launch(x0_2.j(this), null, null, new FlowOpenedLambda(this, str, null), 3);
        this.listDelegate.openFlowResults(str, builderType);
    }
}
