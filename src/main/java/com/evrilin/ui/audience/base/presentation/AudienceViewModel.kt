/*
 * Runs the audience (contact list) screen for one page. Public handlers push intents into
 * conflated flows, and the init block turns them into use-case calls. Load results become mutator
 * functions, which are folded by scan into a single UiState LiveData. Smart segments live in a
 * StateFlow that is marked and reordered when a segment id changes, and they are hidden from
 * suggestions while any contact is selected. Multiple-selection changes drive the toolbar, the
 * bottom navigation and the start/end analytics, and bulk-action callbacks are forwarded to an
 * injected delegate that shares the same load, selection, total and segment flows.
 */
package com.evrilin.ui.audience.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.analytics.marketing.MarketingAnalyticsTracker
import com.evrilin.analytics.marketing.trackFreeTierLimitationClicked
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.common.presentation.delegate.navigation.dispatchNavigation
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.MultipleSelectionViewModel
import com.evrilin.common.presentation.selection.isAnythingSelected
import com.evrilin.common.presentation.selection.isEverythingSelected
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.setSmartSegmentsInfoSeen
import com.evrilin.ui.audience.base.domain.bo.toVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.getValue
import com.evrilin.kotlin.ex.getValueOrNull
import com.evrilin.kotlin.ex.withLatestFrom
import com.evrilin.ui.audience.base.trackAudienceMultiSelectEnded
import com.evrilin.ui.audience.base.trackAudienceMultiSelectSelectAll
import com.evrilin.ui.audience.base.trackAudienceMultiSelectStarted
import com.evrilin.ui.audience.base.trackAudiencePagination
import com.evrilin.ui.audience.base.trackAudienceSearchStarted
import com.evrilin.ui.audience.base.trackAudienceSmartSegmentsInfoBannerDismiss
import com.evrilin.ui.audience.base.trackAudienceUserSelected
import com.evrilin.ui.audience.base.trackSmartSegmentsSegmentDeselected
import com.evrilin.ui.audience.base.trackSmartSegmentsSegmentSelected
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC
import com.evrilin.ui.audience.base.domain.LoadAudienceResult
import com.evrilin.ui.audience.base.domain.LoadAudienceUC
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.domain.bo.AudienceInfoBannerBo
import com.evrilin.ui.audience.base.domain.toFreePricingWarningSeenKey
import com.evrilin.ui.audience.base.presentation.vs.AudienceInfoType
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.audience.base.presentation.vs.toVs
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModel
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult
import com.evrilin.ui.main.MainFragmentDirections
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.take

/**
 * Passing bulkActionsViewModel to createNavigationDispatcherWithSources adds it as a navigation
 * source of this view model's dispatcher. The BulkActionsViewModel interface is implemented by
 * forwarding every callback to that same instance.
 */
class AudienceViewModel @Inject constructor(
    private val loadAudienceUC: LoadAudienceUC,
    private val loadSmartSegmentsUC: LoadSmartSegmentsUC,
    private val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
    private val bulkActionsViewModel: BulkActionsViewModelImpl,
    private val prefs: UserPrefs,
    private val checkAudienceInfoUC: CheckAudienceInfoUC,
) :
    BaseViewModel(createNavigationDispatcherWithSources(bulkActionsViewModel)),
    BulkActionsViewModel
{
    // Set only by initPage, directly or through onPageChanged. Handlers that read it, such as
    // onUserClick or onSelectAllClick, throw UninitializedPropertyAccessException if they run
    // before the first page is set.
    lateinit var pageId: com.evrilin.domain.entity.Page.Id
    // Stays null until the first onPageChanged. While it is null, updateToolbar emits nothing when
    // no contact is selected, so a screen started only through initPage gets no page toolbar.
    private var pageToolbarVs: ToolbarVs? = null

    // The public handlers feed these intent flows with tryEmit, and only the pipelines built in
    // init consume them.
    private val selectSmartSegmentIntent = ConflatedSharedFlow<SelectSmartSegmentParams>()
    private val loadAudienceIntent = ConflatedSharedFlow<com.evrilin.domain.entity.Page.Id>()
    private val loadMoreAudienceIntent = ConflatedSharedFlow<com.evrilin.domain.entity.Page.Id>()
    private val infoBannerStateIntent = ConflatedSharedFlow<com.evrilin.domain.entity.Page.Id>()

    // Holds the segment list with its selected flags. It is filled once from LoadSmartSegmentsUC
    // and then rewritten by selectSegment whenever selectedSegmentId changes.
    private val smartSegments = MutableStateFlow(emptyList<SmartSegmentBo>())
    // SmartSegmentBo.Id.NULL means no segment filter. Both load pipelines read the latest value
    // with withLatestFrom, so a change on its own never triggers a load.
    private val selectedSegmentId = MutableStateFlow(SmartSegmentBo.Id.NULL)
    // The index counts Data results received since the last reset to (0, NULL), and the value is
    // the limiter returned by the most recent page. Example: after the first page arrives with
    // limiter L1 the value is (1, L1); after the next page returns NULL it is (2, NULL), and
    // canLoadMore becomes false.
    private var limiters = MutableStateFlow(IndexedValue(0, Limiter.NULL))
    // Holds the total from the latest first-page load. It is shared with the bulk actions
    // delegate; inside this class total() reads it and falls back to 0.
    var total = ConflatedSharedFlow(0)
    // Holds the segment chosen by the user, or null after deselection. It is passed to analytics
    // and to the bulk actions delegate.
    var segment = ConflatedSharedFlow<SmartSegmentBo?>()

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private val _smartSegmentSuggests = MutableLiveData<List<SmartSegmentVs>>()
    val smartSegmentSuggestsState: LiveData<List<SmartSegmentVs>> = _smartSegmentSuggests

    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    private val _bottomNavState = MutableLiveData<Boolean>()
    val bottomNavState: LiveData<Boolean> = _bottomNavState

    private val _showUpgradeToPro = MutableLiveData<Event<Unit>>()
    val showUpgradeToPro: LiveData<Event<Unit>> = _showUpgradeToPro

    private val navigateToMoreSmartSegmentsIntent = ConflatedSharedFlow<Unit>()

    private val _navigateToMoreSmartSegments = MutableLiveData<Event<List<SmartSegmentVs.Item>>>()
    val navigateToMoreSmartSegments: LiveData<Event<List<SmartSegmentVs.Item>>> =
        _navigateToMoreSmartSegments

    private val _infoBannerState = MutableLiveData<InfoBannerVs>()
    val infoBannerState: LiveData<InfoBannerVs> = _infoBannerState

    private val multipleSelectionViewModel by fastLazy { MultipleSelectionViewModel<User.Id>() }

    // Written just before each call that changes the selection, so onMultipleSelectionStarted and
    // onMultipleSelectionEnded can report what caused the transition. It stays "unknown" until the
    // first such call.
    private var multipleSelectionLastInteractionType: String = "unknown"

    // First-page loads always send Limiter.NULL. Because flatMapConcat collects each inner flow to
    // completion before starting the next, a second intent waits for the running load to finish.
    init {
        // load contacts logic
        val loadContactsFlow = loadAudienceIntent
            .withLatestFrom(selectedSegmentId) { id, segmentId -> id to segmentId }
            .flatMapConcat { (id, segmentId) ->
                loadAudienceUC.invoke(LoadAudienceUC.Params(id, segmentId, Limiter.NULL))
            }
            .map { it.toFirstPageUiState() }

        // Pairs the page id with the current segment id and the cursor from the last page. A
        // load-more issued after a reset but before any result arrives would send Limiter.NULL.
        val loadMoreContactsFlow = loadMoreAudienceIntent
            .withLatestFrom(selectedSegmentId) { id, segmentId -> id to segmentId }
            .withLatestFrom(limiters) { (id, segmentId), limiter ->
                LoadAudienceUC.Params(id, segmentId, limiter.value)
            }
            .flatMapConcat { params -> loadAudienceUC.invoke(params) }
            .map { it.toLoadMoreUiState() }

        // contacts selected logic
        val contactsSelectedFlow = multipleSelectionViewModel.selection
            .onEach { updateToolbar(it) }
            .map { Mutators.onContactsSelected(it) }

        // merge all intents to state
        merge(
            loadContactsFlow,
            loadMoreContactsFlow,
            contactsSelectedFlow,
        )
            .scan(UiState.Idle as UiState) { state, mutator -> mutator(state) }
            .onEach { state ->
                if (state is UiState.Error) {
                    // Each Error state passes its exception, when present, to the base class's
                    // global handler. The state is still published to the LiveData afterwards.
                    state.ex?.handleGlobalException()
                }
            }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // Pages without Pro only get the upgrade prompt; the segment id and contact list stay
        // unchanged.
        selectSmartSegmentIntent
            .filter { it.proStatus != Page.ProStatus.Pro }
            .onEach { _showUpgradeToPro.value = Unit.asEvent() }
            .launchIn(viewModelScope)

        // For Pro pages, a deselection maps to SmartSegmentBo.Id.NULL. The segment id is written
        // first, and paging is reset before the reload is emitted, so the reload reads the new id
        // and its first result sets the index back to 1.
        selectSmartSegmentIntent
            .filter { it.proStatus == Page.ProStatus.Pro }
            .onEach { params ->
                selectedSegmentId.value = params.smartSegmentId.takeIf { params.select } ?: SmartSegmentBo.Id.NULL
            }
            .onEach { params ->
                limiters.value = IndexedValue(0, Limiter.NULL)
                // This reload also drives the smart-segment pipeline below until that pipeline has
                // taken its first Data result.
                loadAudienceIntent.tryEmit(params.pageId)
            }
            .launchIn(viewModelScope)

        // Every new segment id re-marks the current list and writes the result back. The StateFlow
        // skips the write when the new list equals the old one.
        selectedSegmentId
            .withLatestFrom(smartSegments) { id, segments -> segments.selectSegment(id) }
            .onEach { smartSegments.value = it }
            .launchIn(viewModelScope)

        // Segment lists are requested for each load intent until the first Data result arrives;
        // Loading and error results are dropped. After take(1) the pipeline stops, so later page
        // changes never refresh the segment list.
        loadAudienceIntent
            .flatMapConcat { loadSmartSegmentsUC.invoke(it) }
            .handleGlobalException()
            .filterIsInstance<ContentBo.Data<List<SmartSegmentBo>>>()
            .take(1)
            .onEach { smartSegments.value = it.value }
            .launchIn(viewModelScope)

        // Recomputes suggestions whenever either the segments or the selection change. Example:
        // selecting one contact makes isSelect true and publishes an empty list; clearing the
        // selection restores the suggestions.
        smartSegments
            .combine(multipleSelectionViewModel.selection.map { it.isAnythingSelected(total()) }) { segments, isSelect ->
                updateSmartSegments(segments, isSelect)
            }
            .launchIn(viewModelScope)

        // Converts the whole current list, selected flags included, into item view states for the
        // "more segments" screen, one event per request.
        navigateToMoreSmartSegmentsIntent
            .withLatestFrom(smartSegments) { _, segments ->
                segments.map { it.toVs() }
            }
            .onEach { list -> _navigateToMoreSmartSegments.value = list.asEvent() }
            .launchIn(viewModelScope)

        // The delegate receives the same flow instances, so its reloads, selection reads and
        // totals stay in step with this screen.
        bulkActionsViewModel.init(
            loadAudienceIntent,
            multipleSelectionViewModel.selection,
            total,
            segment,
        )

        // Only edges are acted on: false→true calls onMultipleSelectionStarted, true→false calls
        // onMultipleSelectionEnded, and true→true or false→false do nothing. The emitted boolean
        // becomes the next accumulator.
        multipleSelectionViewModel.selection
            .map { it.isAnythingSelected(total()) }
            .scan(false) { wasStarted, isStartedNow ->
                when {
                    !wasStarted && isStartedNow -> onMultipleSelectionStarted()
                    wasStarted && !isStartedNow -> onMultipleSelectionEnded()
                }
                isStartedNow
            }
            .launchIn(viewModelScope)

        // Each page id emitted here is mapped through CheckAudienceInfoUC to one or more banner
        // view states.
        infoBannerStateIntent
            .flatMapConcat { pageId -> checkAudienceInfoUC(pageId) }
            .map { banner: AudienceInfoBannerBo -> banner.toVs() }
            .onEach { _infoBannerState.value = it }
            .launchIn(viewModelScope)
    }

    // Paging is reset before the load is emitted, so the first result lands as index 1. The info
    // banner is requested once for each call.
    fun initPage(pageId: com.evrilin.domain.entity.Page.Id) {
        this.pageId = pageId
        limiters.value = IndexedValue(0, Limiter.NULL)
        loadAudienceIntent.tryEmit(pageId)
        infoBannerStateIntent.tryEmit(pageId)
    }

    // The intent is emitted whatever the Pro status, and the filters in init decide between the
    // upgrade prompt and a reload. The current selection is cleared with the "segment_change"
    // cause, so an active selection reports its end with that cause. The analytics event and the
    // segment flow update run in both cases.
    fun onSmartSegmentSelectionChanged(
        pageId: com.evrilin.domain.entity.Page.Id,
        proStatus: com.evrilin.domain.entity.Page.ProStatus,
        smartSegment: SmartSegmentBo,
        select: Boolean,
    ) {
        selectSmartSegmentIntent.tryEmit(
            SelectSmartSegmentParams(pageId, proStatus, smartSegment.id, select)
        )
        multipleSelectionLastInteractionType = "segment_change"
        multipleSelectionViewModel.clearAll()
        if (select) {
            trackSmartSegmentsSegmentSelected(analytics, pageId)
            segment.tryEmit(smartSegment)
        } else {
            trackSmartSegmentsSegmentDeselected(analytics, pageId)
            segment.tryEmit(null)
        }
    }

    // In selection mode a tap toggles the contact. Otherwise it opens the contact deeplink with a
    // SimpleUser built from the name, avatar and status, and no selection change happens.
    fun onUserClick(user: User) {
        if (selection().isAnythingSelected(total())) {
            multipleSelectionLastInteractionType = "click"
            multipleSelectionViewModel.toggle(user.id)
        } else {
            trackAudienceUserSelected(analytics, pageId, user.id)
            dispatchNavigation(GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.contact,
                params = UserProfileParams(
                    pageId,
                    user.id,
                    SimpleUser(
                        name = user.name,
                        avatarUrl = user.avatarUrl,
                        status = user.status
                    )
                )
            ))
        }
    }

    // Always toggles, so tapping an avatar can start selection mode.
    fun onUserAvatarClick(user: User) {
        multipleSelectionLastInteractionType = "avatar_click"
        multipleSelectionViewModel.toggle(user.id)
    }

    // Always toggles, whether or not selection mode is already active.
    fun onUserLongClick(user: User) {
        multipleSelectionLastInteractionType = "long_click"
        multipleSelectionViewModel.toggle(user.id)
    }

    // The segment passed to analytics is read with getValueOrNull, so it is null when no segment
    // has been emitted.
    fun onSelectAllClick() {
        multipleSelectionViewModel.selectAll()
        trackAudienceMultiSelectSelectAll(analytics, pageId, segment.getValueOrNull())
    }

    // Runs only for a page that differs from the current one, or when no page is set yet. The
    // toolbar for the page is built here, and any selection carried over from the previous page is
    // cleared with the "page_change" cause.
    fun onPageChanged(page: com.evrilin.domain.entity.Page) {
        if (!::pageId.isInitialized || page.id != pageId) {
            initPage(page.id)
            pageToolbarVs = ToolbarVs(
                title = R.string.title_audience.toTextValueResource(),
                menuRes = R.menu.menu_audience,
            )
            multipleSelectionLastInteractionType = "page_change"
            multipleSelectionViewModel.clearAll()
        }
    }

    // In selection mode the toolbar icon clears the selection. Otherwise it opens the navigation
    // drawer.
    fun onToolbarIconClick() {
        when {
            selection().isAnythingSelected(total.getValue()) -> {
                multipleSelectionLastInteractionType = "button_click"
                multipleSelectionViewModel.clearAll()
            }
            else -> dispatchNavigation(AudienceNavigationAction.NavDrawer)
        }
    }

    fun onAudienceSearchClick() {
        trackAudienceSearchStarted(analytics, pageId)
        dispatchNavigation(MainFragmentDirections.navigateToSearchAudience(pageId))
    }

    fun onSmartSegmentsMoreClick() {
        navigateToMoreSmartSegmentsIntent.tryEmit(Unit)
    }

    // Returns true when it consumed the back press by clearing an active selection, and false when
    // the caller should handle it.
    fun onBackPressed(): Boolean {
        if (selection().isAnythingSelected(total())) {
            multipleSelectionLastInteractionType = "back_click"
            multipleSelectionViewModel.clearAll()
            return true
        }
        return false
    }

    // index > 0 means at least one page has arrived since the last reset, and a non-NULL limiter
    // means the backend returned a cursor. Example: (0, NULL) after initPage gives false, and (1,
    // L1) gives true.
    fun canLoadMore(): Boolean {
        return limiters.value.index > 0 && limiters.value.value != Limiter.NULL
    }

    // The reported index is the number of pages loaded before this request. The page id comes from
    // the caller, not from the pageId field.
    fun loadNext(pageId: com.evrilin.domain.entity.Page.Id) {
        trackAudiencePagination(analytics, pageId, limiters.value.index)
        loadMoreAudienceIntent.tryEmit(pageId)
    }

    fun showProRequireDialog() {
        dispatchNavigation(GlobalNavigationAction.ShowProRequireDialog(BlockReason.Contacts.SmartSegments))
    }

    // An empty list is published in selection mode, so suggestions never show while contacts are
    // selected.
    private fun updateSmartSegments(
        segments: List<SmartSegmentBo>,
        isSelectionMode: Boolean,
    ) {
        _smartSegmentSuggests.value = if (isSelectionMode) {
            emptyList()
        } else {
            toSuggestsVs(segments)
        }
    }

    // The all-selected case is checked first so that its menu wins. Both selection branches show
    // the count and a close icon. With no selection, the page toolbar is restored only if
    // onPageChanged has already built it.
    private fun updateToolbar(selection: MultipleSelectionBo<User.Id> = selection()) {
        when {
            selection.isEverythingSelected(total = total()) -> {
                _toolbarState.value = ToolbarVs(
                    title = TextValue.Resource(
                        R.string.multiple_selection_toolbar_title,
                        arrayOf(selection.selectedItemsCount(total()).toTextValueChars())
                    ),
                    icon = com.evrilin.design.R.drawable.ic_close.toImageValue(),
                    menuRes = R.menu.menu_multiple_select_all_selected,
                )
            }
            selection.isAnythingSelected(total = total()) -> {
                _toolbarState.value = ToolbarVs(
                    title = TextValue.Resource(
                        R.string.multiple_selection_toolbar_title,
                        arrayOf(selection.selectedItemsCount(total()).toTextValueChars())
                    ),
                    icon = com.evrilin.design.R.drawable.ic_close.toImageValue(),
                    menuRes = R.menu.menu_multiple_select,
                )
            }
            else -> {
                val vs = pageToolbarVs
                if (vs != null) {
                    _toolbarState.value = vs
                }
            }
        }
    }

    // Hides the bottom navigation and reports the cause recorded in
    // multipleSelectionLastInteractionType.
    private fun onMultipleSelectionStarted() {
        // todo: do we really need to disable bottom nav on start of multiple selection?
        _bottomNavState.value = false
        trackAudienceMultiSelectStarted(
            analytics = analytics,
            pageId = pageId,
            autoStartFrom = multipleSelectionLastInteractionType,
            segment = segment.getValueOrNull(),
        )
    }

    // Shows the bottom navigation again and reports the cause of the end.
    private fun onMultipleSelectionEnded() {
        _bottomNavState.value = true
        trackAudienceMultiSelectEnded(
            analytics = analytics,
            pageId = pageId,
            autoEndFrom = multipleSelectionLastInteractionType,
            segment = segment.getValueOrNull(),
        )
    }

    // Marks the segment with the given id as selected; a selected segment beyond the first six is moved to the top.
    private fun List<SmartSegmentBo>.selectSegment(
        id: SmartSegmentBo.Id,
    ): List<SmartSegmentBo> {
        // The reset path clears the flag only on entries at index 0–5 and does no reordering.
        val shouldReset = id == SmartSegmentBo.Id.NULL
        if (shouldReset) {
            return mapIndexed { index, segment ->
                if (index < 6 && segment.selected) {
                    segment.copy(selected = false)
                } else segment
            }
        }

        // selectedIndex stays -1 when the id is absent from the list. Then every entry ends up
        // unselected and nothing is moved.
        var selectedIndex = -1
        val list = mapIndexed { index, segment ->
            when {
                segment.id == id -> {
                    selectedIndex = index
                    segment.copy(selected = true)
                }
                segment.selected -> segment.copy(selected = false)
                else -> segment
            }
        }

        // Example: with 8 segments and the id at index 7, the marked segment is moved to index 0
        // and the former entries 0–6 shift to 1–7. For index 4 the order is kept.
        val shouldReorder = selectedIndex >= 6 && selectedIndex < size
        return if (shouldReorder) {
            return list.toMutableList()
                .apply { add(0, removeAt(selectedIndex)) }
                .toList()
        } else {
            list
        }
    }

    // Data results advance the paging counter and publish the total. Because initPage and segment
    // selection reset limiters first, a fresh first page always sets the index to 1. Loading and
    // Error results leave paging untouched.
    private fun LoadAudienceResult.toFirstPageUiState(): (UiState) -> UiState = when(this) {
        LoadAudienceResult.Loading -> {
            Mutators.onLoading()
        }
        is LoadAudienceResult.Data -> {
            limiters.value = IndexedValue(limiters.value.index + 1, value.limiter)
            total.tryEmit(value.total)
            Mutators.onContactsLoadSuccess(value, selection())
        }
        is LoadAudienceResult.Error -> {
            Mutators.onContactsLoadError(ex)
        }
    }

    // Unlike the first page, this path leaves total unchanged. It only advances the counter and
    // stores the new cursor; example: (1, L1) becomes (2, L2).
    private fun LoadAudienceResult.toLoadMoreUiState(): (UiState) -> UiState = when(this) {
        LoadAudienceResult.Loading -> {
            Mutators.onMoreContactsLoading()
        }
        is LoadAudienceResult.Data -> {
            limiters.value = IndexedValue(limiters.value.index + 1, value.limiter)
            Mutators.onMoreContactsLoadSuccess(value, selection())
        }
        is LoadAudienceResult.Error -> {
            Mutators.onMoreContactsLoadError(ex)
        }
    }

    // Returns the current selection through getValue on the selection flow.
    private fun selection() = multipleSelectionViewModel.selection.getValue()
    // Falls back to 0 while no total has arrived yet.
    private fun total() = total.getValueOrNull() ?: 0

    // Banners whose payload is not an AudienceInfoType are ignored. The how-to banner opens the
    // smart segments guide, and both free-pricing banners log a marketing event with a warning or
    // block reason before opening the browser link.
    fun onInfoBannerClick(item: InfoBannerVs) {
        val itemType = item.payload as? AudienceInfoType ?: return
        val navAction = when (itemType) {
            AudienceInfoType.HOW_TO_USE_SMART_SEGMENTS -> {
                MainFragmentDirections.navigateToHowToUseSmartSegments(pageId)
                    .asNavigationAction()
            }
            AudienceInfoType.WARNING_FREE_PRICING,
            AudienceInfoType.BLOCK_FREE_PRICING -> {
                val context = if (itemType == AudienceInfoType.WARNING_FREE_PRICING) {
                    BlockReason.Contacts.LimitWarning
                } else {
                    BlockReason.Contacts.LimitBlock
                }
                (marketingAnalytics as MarketingAnalyticsTracker)
                    .trackFreeTierLimitationClicked(pageId, context)
                GlobalNavigationAction.Browser(R.string.href_evrilin.toTextValueResource())
            }
        }
        dispatchNavigation(navAction)
    }

    // The how-to banner stores one timestamp for the whole app, and the warning banner stores one
    // under a key derived from the page id. The block banner records nothing.
    fun onInfoBannerCloseClick(item: InfoBannerVs) {
        val itemType = item.payload as? AudienceInfoType ?: return
        when (itemType) {
            AudienceInfoType.HOW_TO_USE_SMART_SEGMENTS -> {
                trackAudienceSmartSegmentsInfoBannerDismiss(analytics, pageId)
                prefs.setSmartSegmentsInfoSeen(System.currentTimeMillis())
            }
            AudienceInfoType.WARNING_FREE_PRICING -> {
                prefs.put(pageId.toFreePricingWarningSeenKey(), System.currentTimeMillis())
            }
            AudienceInfoType.BLOCK_FREE_PRICING -> Unit
        }
    }

    // This callback and the ones below are forwarded unchanged to the shared bulk actions
    // instance.
    override fun onAddTagSelected(tag: PageTagDto) = bulkActionsViewModel.onAddTagSelected(tag)

    override fun onBulkActionsClick() = bulkActionsViewModel.onBulkActionsClick()

    override fun onBulkActionsMenuResult(result: BulkActionsMenuResult) {
        bulkActionsViewModel.onBulkActionsMenuResult(result)
    }

    override fun onClearCufSelected(cuf: CufBo) = bulkActionsViewModel.onClearCufSelected(cuf)

    override fun onRemoveTagSelected(tag: PageTagDto) = bulkActionsViewModel.onRemoveTagSelected(tag)

    override fun onSetCufConfirmed(cuf: CufBo) = bulkActionsViewModel.onSetCufConfirmed(cuf)

    override fun onSetCufSelected(cuf: CufBo) = bulkActionsViewModel.onSetCufSelected(cuf)

    override fun onSubscribeToSequenceSelected(sequence: SequenceSpecDto) {
        bulkActionsViewModel.onSubscribeToSequenceSelected(sequence)
    }

    override fun onUnsubscribeFromAccountSelected() {
        bulkActionsViewModel.onUnsubscribeFromAccountSelected()
    }

    override fun onUnsubscribeFromSequenceSelected(sequence: SequenceSpecDto) {
        bulkActionsViewModel.onUnsubscribeFromSequenceSelected(sequence)
    }

    companion object {
        private const val DIALOG_ERROR = "dialog_error"
    }
}
