/*
 * Holds the audience screen's state. The page id, selected smart segment, selected items,
 * pagination position and running total live in shared and state flows, and the pipelines built in
 * init combine them with the selection store's channel. Callers such as updatePageId, loadNextPage
 * and onSegmentChanged only emit into those flows, and each pipeline is launched in
 * viewModelScope, so it stops when the view model is cleared. The bulk actions view model receives
 * the same flow objects, so both observe one set of events. updatePageId must run before
 * onLimitEvent, which reads the late-initialized pageId.
 */
package app.audience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.bulk.BulkActionViewModel
import app.channels.events.BrowserAction
import app.channels.events.NavigateAction
import app.flowdistinct.DistinctFlow
import app.flowfilter.FilterFlow
import app.flowfold.FoldFlow
import app.flowmapping.MapFlow
import app.flowops.EachFlow
import app.flowsteps.FlowStep
import app.flowtransform.TransformFlow
import app.holder2.ValueHolder
import app.inbox.SessionStore
import app.main.navigation.NavigateToHowToUseSmartSegments
import app.marketing.MarketingAnalytics
import app.marketing.trackBlockReason
import app.menustate.ToolbarState
import app.messaging.NoLimit
import app.segments2.PricingBannerType
import app.segments.PageContainer
import app.screens.ScreenDependencies
import app.selection.SelectionStore
import app.selectionsteps.SelectionStep
import app.ui.banner.InfoBannerVs
import app.vmsteps.ViewModelStep
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.mobile.analytics.generated.Audience
import com.mobile.analytics.generated.PageParam
import com.mobile.analytics.generated.SmartSegments
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge

internal class AudienceViewModel(
    val navigator: ValueHolder,
    val audienceRepository: PageContainer,
    val analytics: AnalyticsTracker,
    val limitRouter: MarketingAnalytics,
    val bulkActionViewModel: BulkActionViewModel,
    val pageProvider: SessionStore,
    val segmentSource: ScreenDependencies
) : BaseViewModel(android.support.v4.media.session.c_2.n(bulkActionViewModel)) {

    var lastToolbarState: ToolbarState? = null

    /**
     * Set only by updatePageId; reading it earlier, as onLimitEvent does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageId: Page.Id

    val segmentChangeFlow: MutableSharedFlow<SegmentChange> = com.bumptech.glide.e_2.d()
    val pageIdFlow: MutableSharedFlow<Page.Id> = com.bumptech.glide.e_2.d()
    val paginationFlow: MutableSharedFlow<Page.Id> = com.bumptech.glide.e_2.d()
    val reloadFlow: MutableSharedFlow<Page.Id> = com.bumptech.glide.e_2.d()
    val selectedItems = MutableStateFlow<List<Any>>(emptyList())
    val selectedSegment = MutableStateFlow(SmartSegmentBo.Id.NULL)
    /**
     * loadNextPage reads this index and reports index + 1, so from the initial index 0 the first
     * pagination event carries page 1.
     */
    val paginationState = MutableStateFlow<IndexedValue<Any>>(IndexedValue(0, NoLimit))

    val totalCount: MutableSharedFlow<Int> = com.bumptech.glide.e_2.e(0)

    val segmentFlow: MutableSharedFlow<SmartSegmentBo?> = com.bumptech.glide.e_2.d()

    /**
     * Each underscore field is the writable source behind the LiveData declared right after it,
     * which is what observers receive.
     */
    val _feedItems = MutableLiveData<Any>()
    val feedItems: LiveData<Any> = _feedItems
    val _loadState = MutableLiveData<Any>()
    val loadState: LiveData<Any> = _loadState
    val _toolbarState = MutableLiveData<ToolbarState>()
    val toolbarState: LiveData<ToolbarState> = _toolbarState
    val _bannerState = MutableLiveData<Any>()
    val bannerState: LiveData<Any> = _bannerState
    val _emptyState = MutableLiveData<Any>()
    val emptyState: LiveData<Any> = _emptyState
    val itemUpdates: MutableSharedFlow<Any> = com.bumptech.glide.e_2.d()
    val _bottomBarState = MutableLiveData<Any>()
    val bottomBarState: LiveData<Any> = _bottomBarState
    val _selectionCount = MutableLiveData<Any>()
    val selectionCount: LiveData<Any> = _selectionCount

    /**
     * Lazy without locking; init reads its channel, so the store is created during construction on
     * the constructing thread.
     */
    val selectionStore: SelectionStore by lazy(LazyThreadSafetyMode.NONE) { SelectionStore() }

    /**
     * Starts as "unknown" and is set to "segment_change" each time onSegmentChanged runs.
     */
    var loadReason = "unknown"

    init {
        // First page of the feed, requested again whenever the page or the segment changes
        val pageSegments = com.bumptech.glide.e_2.B(pageIdFlow, selectedSegment, PageSegmentPair(3, null))
        val firstPage = PageResultFlow(he0.a2_2.w(FirstPageLoader(this, null), pageSegments), this, 0)
        // Following pages, requested through paginationFlow
        val nextPageRequests = com.bumptech.glide.e_2.B(
            com.bumptech.glide.e_2.B(paginationFlow, selectedSegment, PaginationSegmentPair(3, null)),
            paginationState,
            PaginationStatePair(3, null)
        )
        val nextPage = PageResultFlow(he0.a2_2.w(AudienceAction(this, null, 6), nextPageRequests), this, 1)
        val selectionUpdates = EachFlow(selectionStore.channel, AudienceAction(this, null, 5), 17)
        // The first-page stream, the next-page stream and the selection channel updates are merged
        // into one stream. That stream goes to FoldFlow with FeedState.INITIAL as the starting
        // value.
        val feedUpdates = merge(firstPage, nextPage, TransformFlow(selectionUpdates, 9))
        val feed = FoldFlow(FeedState.INITIAL, feedUpdates, FlowStep(3, null, 19))
        val feedWithItems = EachFlow(feed, AudienceAction(this, null, 3), 17)
        // The folded feed goes through two AudienceAction stages before launchIn starts it in
        // viewModelScope.
        EachFlow(feedWithItems, AudienceAction(this, null, 4), 17).launchIn(viewModelScope)

        // segmentChangeFlow is split by two filters. One branch goes to a ViewModelStep, and the
        // other goes to SegmentChangeHandler, whose results pass to SegmentChangeResultHandler.
        EachFlow(FilterFlow(segmentChangeFlow, 18), ViewModelStep(20, this, null), 17).launchIn(viewModelScope)
        val segmentRequests = EachFlow(FilterFlow(segmentChangeFlow, 19), SegmentChangeHandler(this, null), 17)
        EachFlow(segmentRequests, SegmentChangeResultHandler(this, null), 17).launchIn(viewModelScope)

        val segmentItems = com.bumptech.glide.e_2.B(selectedSegment, selectedItems, SegmentItemsCombiner(this, null))
        EachFlow(segmentItems, AudienceAction(this, null, 0), 17).launchIn(viewModelScope)

        // Page id emissions pass through PageIdHandler and handleErrors, then are transformed and
        // mapped before reaching an AudienceAction.
        val pageIdUpdates = handleErrors(he0.a2_2.w(PageIdHandler(this, null), pageIdFlow))
        EachFlow(MapFlow(TransformFlow(pageIdUpdates, 8), 10), AudienceAction(this, null, 1), 17).launchIn(viewModelScope)

        val selection = SelectionFlow(selectionStore.channel, this, 0)
        FoldFlow(selectedItems, selection, SelectionStep(this, null, 1), 2).launchIn(viewModelScope)

        val itemUpdatesWithItems = com.bumptech.glide.e_2.B(itemUpdates, selectedItems, ItemUpdatesCombiner(3, null))
        EachFlow(itemUpdatesWithItems, ItemUpdatesHandler(this, null), 17).launchIn(viewModelScope)

        // Sources read by the bulk actions menu
        val selectionChannel = selectionStore.channel
        // These are the same flow instances, not copies, so later emissions from updatePageId,
        // onSegmentChanged and the selection store also reach the bulk actions view model.
        bulkActionViewModel.pageId = pageIdFlow
        bulkActionViewModel.selection = selectionChannel
        bulkActionViewModel.total = totalCount
        bulkActionViewModel.segment = segmentFlow

        // Folds selection events through SelectionModeReducer into a Boolean that starts as false.
        FoldFlow(false, SelectionFlow(selectionStore.channel, this, 1), SelectionModeReducer(this, null)).launchIn(viewModelScope)

        val reloads = he0.a2_2.w(ReloadHandler(this, null), reloadFlow)
        // Reload results pass through DistinctFlow before the AudienceAction stage.
        EachFlow(DistinctFlow(reloads, 3), AudienceAction(this, null, 2), 17).launchIn(viewModelScope)
    }

    fun updatePageId(pageId: Page.Id) {
        // Stored before emitting so code that reacts to either emission already finds the new id
        // in pageId.
        this.pageId = pageId
        // tryEmit does not suspend; when the flow cannot accept the value it returns false instead
        // of waiting, and that result is ignored here.
        pageIdFlow.tryEmit(pageId)
        reloadFlow.tryEmit(pageId)
    }

    fun loadNextPage(pageId: Page.Id) {
        val index = paginationState.value.index
        // Tracked before the request is emitted, using the index as it stands before the next page
        // arrives; for example, index 2 reports page 3.
        analytics.track(
            Audience.PaginationEvent(
                pageId.toAccountIdParam(),
                PageParam(index + 1)
            )
        )
        paginationFlow.tryEmit(pageId)
    }

    fun onLimitEvent(item: InfoBannerVs) {
        // A payload that is not a PricingBannerType ends the call without sending any action.
        val type = item.payload as? PricingBannerType ?: return
        // The first banner type opens the guide, the other two lead to the pricing page
        val action = when (type.ordinal) {
            0 -> {
                NavigateAction(
                    NavigateToHowToUseSmartSegments(pageId)
                )
            }
            1, 2 -> {
                val currentPageId = pageId
                // Only WARNING_FREE_PRICING is tracked as a limit warning; the other pricing type
                // is tracked as a limit block before the browser action is built.
                val reason = if (type == PricingBannerType.WARNING_FREE_PRICING) {
                    BlockReason.Contacts.LimitWarning
                } else {
                    BlockReason.Contacts.LimitBlock
                }
                limitRouter.trackBlockReason(currentPageId, reason)
                BrowserAction(R.string.href_evrilin.formatResource())
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Any ordinal above 2 throws NoWhenBranchMatchedException before this call, so sendAction
        // only receives one of the two built actions.
        sendAction(action)
    }

    fun onSegmentChanged(pageId: Page.Id, status: Page.ProStatus, segment: SmartSegmentBo, selected: Boolean) {
        // The change is emitted before the selection is reset and analytics are tracked, so the
        // segment pipelines receive it first.
        segmentChangeFlow.tryEmit(SegmentChange(pageId, status, segment.id, selected))
        loadReason = "segment_change"
        // The selection store is reset on every segment change, whether the segment was selected
        // or deselected.
        selectionStore.reset()
        if (selected) {
            analytics.track(SmartSegments.SegmentSelectedEvent(pageId.toAccountIdParam()))
            // A selection publishes the segment and returns. A deselection falls through and
            // publishes null, which the bulk actions view model also receives through segmentFlow.
            segmentFlow.tryEmit(segment)
            return
        }
        analytics.track(SmartSegments.SegmentDeselectedEvent(pageId.toAccountIdParam()))
        segmentFlow.tryEmit(null)
    }

    fun currentTotal(): Int {
        // Reads totalCount through e_2.p and casts the result to Int?; a null result gives 0.
        val total = com.bumptech.glide.e_2.p(totalCount) as Int?
        return total ?: 0
    }
}
