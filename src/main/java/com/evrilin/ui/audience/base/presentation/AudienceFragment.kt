/*
 * Shows a page's audience as a paged list, with a horizontal row of smart segment suggestions
 * above it. Two view models drive it: AudienceViewModel and the activity-scoped MainViewModel.
 * Injection in onAttach must come before any use of factory, analytics or the view models.
 * onCreate tracks the open event and asks the shared view model for the page, and onViewCreated
 * wires views, adapters and the scroll listener before setupObservers starts observing.
 * renderState switches the list, loading and error views for each UiState, and results from the
 * bulk-action, tag, sequence and custom-field screens arrive as fragment results that are
 * forwarded to the view model.
 */
package com.evrilin.ui.audience.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audience.AudienceMenuListener
import app.audience.AudiencePaginationListener
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.common.presentation.emptyview.bindEmptyAudience
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.widget.adapter.header.HorizontalSpaceDecoration
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.audience.bulk.presentation.BulkSetCufConfirmAction
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.main.MainNavigationFragment
import com.evrilin.common.presentation.toolbar.bind
import androidx.core.view.isVisible
import com.evrilin.ui.main.MainFragmentDirections
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.widget.EmptyView
import com.evrilin.widget.LoadMoreState
import com.mobile.analytics.generated.Audience
import com.evrilin.util.ProgressTimeLatch
import app.pagination.EndlessScrollListener
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import events.EventObserver
import com.evrilin.android.ex.findParent
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import timber.log.Timber
import java.io.IOException
import tracking.AnalyticsTracker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserCallbacks
import com.evrilin.android.ex.dip2px as dpToPx
import com.evrilin.di.userScopedInjector

/**
 * Views and adapters are lateinit and assigned in onViewCreated. The observers bound to
 * viewLifecycleOwner read them, so they must all be set before setupObservers runs.
 */
class AudienceFragment : BaseFragment(R.layout.fragment_audience) {

    /**
     * None of these four is assigned in this class. onCreate and the view model delegates read
     * them only after the inject call in onAttach.
     */
    lateinit var factory: ViewModelFactory
    lateinit var analytics: AnalyticsTracker
    lateinit var prefs: UserPrefs
    lateinit var marketingAnalytics: MarketingAnalytics

    private lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    private lateinit var segmentSuggestsRv: RecyclerView
    private lateinit var segmentSuggestsAdapter: SmartSegmentSuggestsAdapter
    lateinit var audienceAdapter: AudienceAdapter
    lateinit var loadMoreListener: EndlessScrollListener
    private lateinit var emptyStateLatch: ProgressTimeLatch
    private lateinit var errorView: EmptyView
    private lateinit var loadingProgress: ProgressBar

    /**
     * These hold the latest values the observers have seen and stay null until the first emission.
     * The page observer uses them to render the cached state and segments again after a page
     * change.
     */
    private var page: Page? = null
    private var state: UiState? = null
    private var smartSegments: List<SmartSegmentVs>? = null

    /**
     * Created lazily on first access, which must come after onAttach has set factory, or
     * the lateinit read throws.
     */
    val viewModel: AudienceViewModel by viewModels { factory }
    /**
     * It is scoped to the activity, so the page it loads and the segment selection results it
     * emits are shared with other fragments of that activity.
     */
    private val segmentsViewModel: MainViewModel by activityViewModels { factory }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be touched from one
     * thread. Here that is the main thread, in onViewCreated.
     */
    private val audienceUserCallbacks by lazy(LazyThreadSafetyMode.NONE) { AudienceUserCallbacks(viewModel::onUserClick, viewModel::onUserAvatarClick, viewModel::onUserLongClick) }
    /**
     * It is read from the fragment arguments, which the companion invoke fills through toBundle.
     */
    private val args: AudienceFragmentArgs by navArgs()

    /**
     * The list is built when the fragment is constructed, before onAttach. The view model and view
     * owner are therefore passed as lambdas: reading viewModel now would need factory, and
     * viewLifecycleOwner exists only while a view does.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        // onBackPressed is true when it consumed the press (cleared a selection); only otherwise
        // does the screen leave.
        BackPressedFragmentDelegate(this) { !viewModel.onBackPressed() },
        GlobalExceptionDialogResultHandlerDelegate { action -> viewModel.onGlobalActionPerform(action) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
    )

    /**
     * Must run before onCreate, which tracks through analytics and creates the view models.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Tracked in onCreate, so it fires again whenever the fragment instance is recreated, but
        // not when only the view is recreated from the back stack.
        analytics.track(Audience.OpenEvent(pageId.toAccountIdParam()))
        // The result comes back through segmentsViewModel.page, which setupObservers observes and
        // filters by pageId.
        segmentsViewModel.getPage(pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // The toolbar is registered as the action bar only when the host is an AppCompatActivity.
        // Under any other host it stays unregistered.
        val actionBar = (activity as? AppCompatActivity)?.run {
            setSupportActionBar(toolbar)
            supportActionBar
        }
        // The view model decides what the icon does. If it answers with NavDrawer,
        // observeNavigation hands that to the main view model.
        toolbar.setNavigationOnClickListener { viewModel.onToolbarIconClick() }
        this.toolbar = toolbar

        val recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayouts of its parent.
        recyclerView.setHasFixedSize(true)
        // Every callback goes to the view model. The info banner's body and its action button
        // share onInfoBannerClick.
        val audienceAdapter = AudienceAdapter(
                audienceUserCallbacks,
                    InfoBannerCallbacks(
                        onClick = viewModel::onInfoBannerClick,
                        onActionClick = viewModel::onInfoBannerClick,
                        onActionIconClick = viewModel::onInfoBannerCloseClick,
                    ),
                {
                    // The footer's retry turns automatic next-page loads back on.
                    loadMoreListener.enabled = true
                    viewModel.loadNext(pageId)
                },
        )
        this.audienceAdapter = audienceAdapter
        recyclerView.adapter = audienceAdapter
        // With no item animator, setItems updates appear at once, without change animations.
        recyclerView.itemAnimator = null
        // Next-page loading is driven by scrolling. renderState turns this listener's enabled and
        // loading flags on and off as pages arrive or fail.
        val loadMoreListener = EndlessScrollListener(AudiencePaginationListener(this))
        this.loadMoreListener = loadMoreListener
        recyclerView.addOnScrollListener(loadMoreListener)
        // The latch is bound to the fragment's lifecycleScope. renderState hands it the loading
        // block through start and the result blocks through stop.
        this.emptyStateLatch = ProgressTimeLatch(scope = lifecycleScope)
        this.recyclerView = recyclerView

        val segmentSuggestsRv = this.view?.findViewById<View>(R.id.rv_segment_suggests) as RecyclerView
        segmentSuggestsRv.setHasFixedSize(true)
        segmentSuggestsRv.layoutManager = LinearLayoutManager(
            segmentSuggestsRv.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        // The first lambda handles a tap on a segment. The second handles the more entry, which
        // opens the full list through navigateToMoreSmartSegments.
        val segmentSuggestsAdapter = SmartSegmentSuggestsAdapter(
            { segment -> onSmartSegmentClick(segment) },
            { viewModel.onSmartSegmentsMoreClick() },
        )
        this.segmentSuggestsAdapter = segmentSuggestsAdapter
        segmentSuggestsRv.adapter = segmentSuggestsAdapter
        segmentSuggestsRv.itemAnimator = null
        // Adds horizontal spacing of dpToPx(8) between suggestion items.
        segmentSuggestsRv.addItemDecoration(
            HorizontalSpaceDecoration(segmentSuggestsRv.dpToPx(8))
        )
        this.segmentSuggestsRv = segmentSuggestsRv
        this.errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        this.loadingProgress = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // The menu provider is active only while the view lifecycle is at least RESUMED, and it is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(AudienceMenuListener(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Observers are registered last, after every lateinit view and adapter they touch has been
        // assigned.
        setupObservers()
    }

    private fun setupObservers() {
        // Every observer here is bound to viewLifecycleOwner, so it stops with the view and is
        // added again on each onViewCreated.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.smartSegmentSuggestsState.observe(viewLifecycleOwner) { onSegmentsUpdated(it) }
        viewModel.infoBannerState.observe(viewLifecycleOwner) { audienceAdapter.setInfoBanner(it) }
        // The bottom navigation belongs to the MainNavigationFragment ancestor; it hides while
        // contacts are selected.
        viewModel.bottomNavState.observe(viewLifecycleOwner) { visible ->
            (findParent { it is MainNavigationFragment } as MainNavigationFragment).bottomView.isVisible = visible
        }
        // Only the shared page matching pageId is taken. The view model resets its page id, toolbar
        // and selection only for a different page; the cached state and segments are rendered again
        // so the view reflects the page.
        segmentsViewModel.page
            .observe(viewLifecycleOwner) { newPage ->
                if (newPage.id != pageId) return@observe
                this.page = newPage
                viewModel.onPageChanged(newPage)
                // Rendering again after the page arrives matters because onSegmentsUpdated skips
                // its work while the page caption status is Error.
                state?.let { renderState(it) }
                smartSegments?.let { onSegmentsUpdated(it) }
            }
        // Page name and avatar (or the close icon while selecting) go to the toolbar; the options
        // menu is rebuilt so it matches the new toolbar state.
        viewModel.toolbarState.observe(viewLifecycleOwner) { toolbarVs ->
            toolbar.bind(toolbarVs)
            activity?.invalidateOptionsMenu()
        }
        viewModel.showUpgradeToPro.observe(
            viewLifecycleOwner,
            EventObserver<Unit> { viewModel.showProRequireDialog() },
        )
        // Selection results published on the activity-scoped view model are applied the same way
        // as a tap on a suggestion, using the current page's pro status.
        segmentsViewModel.selectSmartSegmentResult.observe(
            viewLifecycleOwner,
            EventObserver<SelectSmartSegmentResult> { onSmartSegmentSelected(it.segment, it.selected) },
        )
        // The select segment screen receives pageId and the items as an array, since its params
        // take an array.
        viewModel.navigateToMoreSmartSegments.observe(
            viewLifecycleOwner,
            EventObserver<List<SmartSegmentVs.Item>> { segments ->
                navigate(MainFragmentDirections.navigateToSelectSegment(SelectSmartSegmentFragmentParams(pageId, segments.toTypedArray())))
            },
        )

        // The bulk-action screens are destinations of the activity's nav graph: their results
        // reach the fragment manager MainFragment lives in. confirm_set_cuf is an alert dialog this
        // fragment shows itself, so it is heard on this fragment.
        findParent { it is MainFragment }
            .setFragmentResultListener("bulk_actions") { key, bundle ->
                BundleCompat.getParcelable(bundle, key, BulkActionsMenuResult::class.java)?.let { viewModel.onBulkActionsMenuResult(it) }
            }
        // Listeners set on MainFragment follow MainFragment's lifecycle, not this view's. Each
        // onViewCreated registers them again, and each new registration replaces the earlier
        // listener for its key, since only one listener per key is kept.
        val tagsHost = findParent { it is MainFragment }
        // Each payload is read from the bundle under the request key itself. A missing or
        // differently typed value gives null, and that result is dropped.
        tagsHost.setFragmentResultListener("add_tag") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, PageTagDto::class.java)?.let { viewModel.onAddTagSelected(it) }
        }
        tagsHost.setFragmentResultListener("remove_tag") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, PageTagDto::class.java)?.let { viewModel.onRemoveTagSelected(it) }
        }
        val sequencesHost = findParent { it is MainFragment }
        sequencesHost.setFragmentResultListener("subscribe_to_sequence") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, SequenceSpecDto::class.java)?.let { viewModel.onSubscribeToSequenceSelected(it) }
        }
        sequencesHost.setFragmentResultListener("unsubscribe_from_sequence") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, SequenceSpecDto::class.java)?.let { viewModel.onUnsubscribeFromSequenceSelected(it) }
        }
        // This result carries no payload; only its arrival matters.
        findParent { it is MainFragment }
            .setFragmentResultListener("confirm_unsubscribe") { _, _ -> viewModel.onUnsubscribeFromAccountSelected() }
        val cufHost = findParent { it is MainFragment }
        cufHost.setFragmentResultListener("set_cuf") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, CufBo::class.java)?.let { viewModel.onSetCufSelected(it) }
        }
        cufHost.setFragmentResultListener("clear_cuf") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, CufBo::class.java)?.let { viewModel.onClearCufSelected(it) }
        }
        // Only the cuf inside the confirm action is passed to the view model.
        setFragmentResultListener("confirm_set_cuf") { key, bundle ->
            BundleCompat.getParcelable(bundle, key, BulkSetCufConfirmAction::class.java)?.let { viewModel.onSetCufConfirmed(it.cuf) }
        }
    }

    /**
     * A tap on a suggested segment flips its selection; the page's pro status decides in the view
     * model whether it applies or the upgrade prompt shows.
     */
    private fun onSmartSegmentClick(segment: SmartSegmentBo) {
        onSmartSegmentSelected(segment, !segment.selected)
    }

    /** When no page is known, Free status is used. */
    private fun onSmartSegmentSelected(segment: SmartSegmentBo, selected: Boolean) {
        viewModel.onSmartSegmentSelectionChanged(pageId, page?.proStatus ?: Page.ProStatus.Free, segment, selected)
    }

    /**
     * NavigationObserverDelegate calls this for each navigation action the view model emits.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            // The drawer belongs to the main screen, whose view model opens it.
            AudienceNavigationAction.NavDrawer -> segmentsViewModel.onToolbarNavigationClick()
            else -> navigate(action)
        }
    }

    /**
     * The list is cached first, so a later page update can replay it even when the early return
     * below skips rendering.
     */
    private fun onSegmentsUpdated(segmentedItems: List<SmartSegmentVs>) {
        this.smartSegments = segmentedItems

        // While the page caption status is Error, the row is left as it was: neither shown, hidden
        // nor refilled.
        if (page?.captionStatus == Page.CaptionStatus.Error) return

        if (segmentedItems.isEmpty()) {
            segmentSuggestsRv.gone(false)
        } else {
            segmentSuggestsRv.visible(false)
            // The adapter diffs against its own list before replacing it.
            segmentSuggestsAdapter.setItems(segmentedItems)

            // Finds the first selected Item; other SmartSegmentVs kinds are skipped. For example,
            // [Item a, Item b selected, Item c selected] gives index 1, the first match.
            var selectedSegmentIndex = -1
            for ((index, segment) in segmentedItems.withIndex()) {
                if (segment is SmartSegmentVs.Item && segment.value.selected) {
                    selectedSegmentIndex = index
                    break
                }
            }

            // -1 lies outside indices, so when nothing is selected the row keeps its current
            // scroll position.
            if (selectedSegmentIndex in segmentedItems.indices) {
                segmentSuggestsRv.scrollToPosition(selectedSegmentIndex)
            }
        }
    }

    /**
     * Whole-screen states go through emptyStateLatch. Next-page states touch only the adapter
     * footer and the scroll listener, so the list already shown stays in place.
     */
    private fun renderState(uiState: UiState) {
        this.state = uiState
        when (uiState) {
            UiState.Loading -> {
                // The block that hides the list and error view and shows the progress bar is
                // handed to the latch instead of being run directly.
                emptyStateLatch.start {
                    recyclerView.visibility = View.GONE
                    errorView.visibility = View.GONE
                    loadingProgress.visibility = View.VISIBLE
                }
            }
            // Idle changes nothing; the views keep whatever the previous state showed.
            UiState.Idle -> Unit
            UiState.Empty -> {
                // The list and the loading view are hidden before the no-subscribers state is
                // shown.
                emptyStateLatch.stop {
                    recyclerView.visibility = View.GONE
                    loadingProgress.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    errorView.bindEmptyAudience()
                }
            }
            is UiState.NextPageProgress -> {
                audienceAdapter.setLoadMoreState(LoadMoreState.Loading)
                // Posted so it runs after the footer change is applied, then scrolls to the last
                // adapter position, itemCount - 1.
                recyclerView.post { recyclerView.scrollToPosition(audienceAdapter.itemCount - 1) }
            }
            is UiState.Data -> {
                val items = uiState.items
                // A page has arrived, so the scroll listener may ask for the next one again.
                loadMoreListener.enabled = true
                loadMoreListener.loading = false
                emptyStateLatch.stop {
                    loadingProgress.visibility = View.GONE
                    errorView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // The footer is reset to Idle together with the new items.
                    audienceAdapter.setItems(items, LoadMoreState.Idle)
                    // A fresh first page starts at the top.
                    if (uiState.fresh) recyclerView.scrollToPosition(0)
                }
            }
            is UiState.NextPageError -> {
                val cause = uiState.ex
                // Stops automatic next-page loads so scrolling does not retry. Retrying goes
                // through the error footer's click, which calls loadNext.
                loadMoreListener.enabled = false
                loadMoreListener.loading = false
                Timber.i(cause, "Audience next page error, pageId=%s", pageId)
                audienceAdapter.setLoadMoreState(LoadMoreState.Error(cause))
            }
            is UiState.Error -> {
                val cause = uiState.ex
                emptyStateLatch.stop {
                    recyclerView.visibility = View.GONE
                    loadingProgress.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    // An IOException gets the no-connection view, and any other cause gets the
                    // generic one. Both retry by calling initPage for the same pageId.
                    when (cause) {
                        is IOException -> errorView.bindNoConnection { viewModel.initPage(pageId) }
                        else -> errorView.bindOops { viewModel.initPage(pageId) }
                    }
                }
            }
        }
    }

    /**
     * Read through navArgs on every access. It throws if the fragment has no arguments, so it is
     * valid only once arguments are set.
     */
    val pageId: Page.Id get() = args.pageId

    companion object {
        /** The form the bottom navigation uses: AudienceFragment(AudienceFragmentArgs(pageId)). */
        @JvmStatic
        operator fun invoke(args: com.evrilin.ui.audience.base.presentation.AudienceFragmentArgs) =
            AudienceFragment().apply { arguments = args.toBundle() }
    }
}
