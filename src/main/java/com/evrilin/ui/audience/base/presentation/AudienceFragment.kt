package com.evrilin.ui.audience.base.presentation

import adapters.AdapterDelegate
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audience.AudienceFragmentArgs
import app.audience.AudienceMenuListener
import app.audience.AudiencePaginationListener
import audience.Empty
import app.audience.ErrorState
import audience.Idle
import app.audience.Loaded
import audience.Loading
import app.audience.NextPageErrorState
import app.audience.NextPageProgressState
import app.audience.SegmentsState
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import base.BaseFragment
import app.flow.FunctionObserver
import app.ui.state.ViewClickListener
import app.channels.navigation.ChannelTabsList
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.Audience
import common.ItemsDiffCallback
import debounce.EmptyStateLatchName
import app.common.singleton.StateTransitionDebouncer
import app.pagination.ViewUtilsImpl
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.channels.actions.DispatchingClickListener
import events.EventObserver
import fragments.findAncestor
import logging.logger
import com.evrilin.ui.livechat.MainViewModel
import matching.FragmentMatcher
import navigation.NavigationCallbacks
import app.pagination.EndlessScrollListener
import pagination.NoFooter
import pagination.PageErrorItem
import results.onFragmentResult
import tracking.AnalyticsTracker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserCallbacks
import com.evrilin.android.ex.dip2px as dpToPx
import views.setVisibilityAnimated
import views.setVisibleAnimated
import com.evrilin.di.userScopedInjector

/**
 * Screen listing a page's audience with a horizontal strip of smart segments above it. The page is
 * taken from the navigation arguments.
 */
class AudienceFragment : BaseFragment(R.layout.fragment_audience) {

    lateinit var factory: ViewModelFactory
    lateinit var analytics: AnalyticsTracker
    lateinit var prefs: UserPrefs
    lateinit var marketingAnalytics: MarketingAnalytics

    private lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    private lateinit var segmentSuggestsRv: RecyclerView
    private lateinit var segmentSuggestsAdapter: ChannelTabsList
    lateinit var audienceAdapter: AudienceAdapter
    lateinit var loadMoreListener: EndlessScrollListener
    private lateinit var emptyStateLatch: StateTransitionDebouncer
    private lateinit var errorView: EmptyView
    private lateinit var loadingProgress: ProgressBar

    private var page: Page? = null
    private var state: SegmentsState? = null
    private var smartSegments: List<SmartSegmentVs>? = null

    /**
     * Created lazily on first access, which must come after onAttach has set factory, or
     * the lateinit read throws.
     */
    val viewModel: AudienceViewModel by viewModels { factory }
    /**
     * Activity-scoped, so the selected page id and the refresh event are shared with the other
     * fragments of the same activity.
     */
    private val segmentsViewModel: MainViewModel by activityViewModels { factory }
    /**
     * Lazy so that viewModel is not touched before onAttach. NONE is enough because it is read
     * only from main-thread view setup.
     */
    private val audienceUserCallbacks by lazy(LazyThreadSafetyMode.NONE) { AudienceUserCallbacks(viewModel::onUserClick, viewModel::onUserAvatarClick, viewModel::onUserLongClick) }
    private val args: AudienceFragmentArgs by navArgs()

    /**
     * The view model is passed as a lambda rather than a value, so building this list does not
     * create it before the factory exists.
     */
    override val delegates: List<FunctionObserver> = listOf(
        ViewClickListener(this) { viewModel },
        DispatchingClickListener(this) { action -> viewModel.onAction(action) },
        ViewClickListener({ viewModel }, NavigationCallbacks(this, 19), ::observeNavigation),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both fields below must be set here, before onCreate, which tracks with analytics and
        // reads the view models.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        analytics.track(Audience.OpenEvent(pageId.toAccountIdParam()))
        // Makes this page the selected one for the other screens sharing segmentsViewModel.
        segmentsViewModel.selectedPageId.value = pageId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        val actionBar = (activity as? AppCompatActivity)?.run {
            setSupportActionBar(toolbar)
            supportActionBar
        }
        actionBar?.m()
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        this.toolbar = toolbar

        val recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView
        recyclerView.setHasFixedSize(true)
        val audienceAdapter = AudienceAdapter(
                audienceUserCallbacks,
                    InfoBannerCallbacks(
                        onClick = viewModel::onInfoBannerClick,
                        onActionClick = viewModel::onInfoBannerClick,
                        onActionIconClick = viewModel::onInfoBannerCloseClick,
                    ),
                { viewModel.loadNext(pageId) },
        )
        audienceAdapter.pageFooter = NoFooter
        this.audienceAdapter = audienceAdapter
        recyclerView.adapter = audienceAdapter
        // With no animator, adapter updates apply in place without change or move animations.
        recyclerView.itemAnimator = null
        val loadMoreListener = EndlessScrollListener(AudiencePaginationListener(this))
        this.loadMoreListener = loadMoreListener
        recyclerView.addOnScrollListener(loadMoreListener)
        // Uses the fragment's lifecycle scope, so pending transitions are cancelled when the
        // fragment is destroyed.
        this.emptyStateLatch = StateTransitionDebouncer(lifecycle.coroutineScope)
        this.recyclerView = recyclerView

        val segmentSuggestsRv = this.view?.findViewById<View>(R.id.rv_segment_suggests) as RecyclerView
        segmentSuggestsRv.setHasFixedSize(true)
        segmentSuggestsRv.layoutManager = LinearLayoutManager(
            segmentSuggestsRv.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        val segmentSuggestsAdapter = ChannelTabsList(
            arrayOf<AdapterDelegate>(
                SmartSegmentDelegate { segment -> viewModel.onSmartSegmentClick(segment) },
                MoreDelegate { viewModel.onMoreSegmentsClick() },
            )
        )
        this.segmentSuggestsAdapter = segmentSuggestsAdapter
        segmentSuggestsRv.adapter = segmentSuggestsAdapter
        segmentSuggestsRv.itemAnimator = null
        segmentSuggestsRv.addItemDecoration(
            ViewUtilsImpl(segmentSuggestsRv.dpToPx(8))
        )
        this.segmentSuggestsRv = segmentSuggestsRv
        this.errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        this.loadingProgress = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // The menu shows only while RESUMED and is removed with the view lifecycle.
        requireActivity().addMenuProvider(AudienceMenuListener(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        setupObservers()
    }

    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.smartSegments.observe(viewLifecycleOwner) { onSegmentsUpdated(it) }
        // page stays null when no loaded page matches pageId, and then the caption check in
        // onSegmentsUpdated does not stop rendering.
        segmentsViewModel.pages
            .map { pages -> pages.firstOrNull { it.id == pageId } }
            .observe(viewLifecycleOwner) { page = it }
        // Options-menu content depends on selection mode, available sequences and bulk actions, so
        // each change rebuilds the menu.
        viewModel.selectionMode.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        viewModel.scrollToTopEvent.observe(
            viewLifecycleOwner,
            EventObserver<Unit> { recyclerView.scrollToPosition(0) },
        )
        segmentsViewModel.refreshAudienceEvent.observe(
            viewLifecycleOwner,
            EventObserver<Unit> { viewModel.refresh() },
        )
        viewModel.openSequenceChooserEvent.observe(
            viewLifecycleOwner,
            EventObserver<NavDirections> { findNavController().navigate(it) },
        )

        // Each result key is heard on the ancestor that its FragmentMatcher picks. confirm_set_cuf
        // is heard on this fragment itself.
        findAncestor(parentFragment, FragmentMatcher(21))
            .onFragmentResult("bulk_actions") { _, bundle -> viewModel.onBulkActionResult(bundle) }
        val tagsHost = findAncestor(parentFragment, FragmentMatcher(22))
        tagsHost.onFragmentResult("add_tag") { _, bundle -> viewModel.onAddTagResult(bundle) }
        tagsHost.onFragmentResult("remove_tag") { _, bundle -> viewModel.onRemoveTagResult(bundle) }
        val sequencesHost = findAncestor(parentFragment, FragmentMatcher(20))
        sequencesHost.onFragmentResult("subscribe_to_sequence") { _, bundle ->
            viewModel.onSubscribeToSequenceResult(bundle)
        }
        sequencesHost.onFragmentResult("unsubscribe_from_sequence") { _, bundle ->
            viewModel.onUnsubscribeFromSequenceResult(bundle)
        }
        findAncestor(parentFragment, FragmentMatcher(19))
            .onFragmentResult("confirm_unsubscribe") { _, bundle -> viewModel.onConfirmUnsubscribeResult(bundle) }
        val cufHost = findAncestor(parentFragment, FragmentMatcher(18))
        cufHost.onFragmentResult("set_cuf") { _, bundle -> viewModel.onSetCufResult(bundle) }
        cufHost.onFragmentResult("clear_cuf") { _, bundle -> viewModel.onClearCufResult(bundle) }
        onFragmentResult("confirm_set_cuf") { _, bundle -> viewModel.onConfirmSetCufResult(bundle) }

        viewModel.availableSequences.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        viewModel.bulkActionsAvailable.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
    }

    private fun onSegmentsUpdated(segmentedItems: List<SmartSegmentVs>) {
        // Stored before the early return, so the latest list is kept even while the strip is not
        // updated.
        this.smartSegments = segmentedItems

        // While the page's caption status is Error, the strip keeps whatever it last showed.
        if (page?.captionStatus == Page.CaptionStatus.Error) return

        if (segmentedItems.isEmpty()) {
            segmentSuggestsRv.setVisibilityAnimated(View.GONE, false)
        } else {
            segmentSuggestsRv.setVisibleAnimated(false)
            val adapter = segmentSuggestsAdapter
            val newItems = segmentedItems.toCollection(ArrayList<Any>())
            val oldItems = adapter.items
            // oldItems is the adapter's own list. The diff must be computed before it is cleared
            // and refilled, or it would compare against an empty list.
            val diffResult = DiffUtil.calculateDiff(ItemsDiffCallback(oldItems, newItems, 2))
            oldItems.clear()
            newItems.toCollection(oldItems)
            diffResult.dispatchUpdatesTo(adapter)

            // Stays -1 when no Item is selected. The loop stops at the first selected one.
            var selectedSegmentIndex = -1
            for ((index, segment) in segmentedItems.withIndex()) {
                if (segment is SmartSegmentVs.Item && segment.value.selected) {
                    selectedSegmentIndex = index
                    break
                }
            }

            // -1 is not in indices, so with no selection the strip is not moved.
            if (selectedSegmentIndex in segmentedItems.indices) {
                segmentSuggestsRv.l0(selectedSegmentIndex)
            }
        }
    }

    private fun renderState(segmentsState: SegmentsState) {
        val debounceLatchName: EmptyStateLatchName = EmptyStateLatchName.PRIMARY
        this.state = segmentsState
        when (segmentsState) {
            Loading -> {
                // View changes run inside the latch callback, so they may be applied later than
                // the state arrives.
                emptyStateLatch.transitionTo(debounceLatchName, isEmptyState = false) {
                    loadingProgress.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                }
            }
            // Idle leaves the screen as it is.
            Idle -> Unit
            Empty -> {
                // Only the progress bar is hidden here. The error view keeps its current
                // visibility.
                emptyStateLatch.transitionToDefault {
                    loadingProgress.visibility = View.GONE
                }
            }
            is NextPageProgressState -> {
                // Posted so the scroll runs after the adapter shows the progress footer. itemCount
                // - 1 is the last row, for example 20 for 21 items.
                recyclerView.post { recyclerView.scrollToPosition(audienceAdapter.itemCount - 1) }
            }
            is Loaded -> {
                val items = segmentsState.items
                val hasMore = segmentsState.hasMore
                emptyStateLatch.transitionTo(debounceLatchName, isEmptyState = false) {
                    loadingProgress.visibility = View.GONE
                    errorView.visibility = View.GONE
                    audienceAdapter.update(items, hasMore)
                }
            }
            is NextPageErrorState -> {
                val cause = segmentsState.cause
                // Stops automatic next-page loads so scrolling does not retry. Retrying goes
                // through the error footer's click, which calls onRetryClick.
                loadMoreListener.isEnabled = false
                loadMoreListener.isLoading = false
                logger.info(cause, "Audience next page error", "pageId" to pageId.asStringId())
                audienceAdapter.showPageFooter(PageErrorItem(cause))
            }
            is ErrorState -> {
                val cause = segmentsState.cause
                emptyStateLatch.transitionTo(debounceLatchName, isEmptyState = false) {
                    loadingProgress.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    errorView.showError(cause)
                }
            }
        }
    }

    /**
     * Reads the navigation arguments, so it is usable only once they are set, which holds from
     * onAttach on.
     */
    val pageId: Page.Id get() = args.pageId

    companion object {
        /** The form the bottom navigation uses: AudienceFragment(AudienceFragmentArgs(pageId)). */
        @JvmStatic
        operator fun invoke(args: com.evrilin.ui.audience.base.presentation.AudienceFragmentArgs) =
            AudienceFragment().apply { arguments = args.toBundle() }
    }
}
