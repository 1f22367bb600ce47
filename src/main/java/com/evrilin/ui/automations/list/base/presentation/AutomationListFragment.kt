/*
 * Shows the automations of one page in Compose, with the data state drawn by a legacy RecyclerView
 * inside a swipe refresh layout. Two view models work together: the fragment-scoped
 * AutomationListViewModel, built by the injected flowRouter for args.pageId, and the
 * activity-scoped MainViewModel, which is asked for the page in onCreate and whose page updates
 * are forwarded to the list view model. Clicks, paging, refresh and scroll position all go to the
 * list view model. Results from other screens come in through fragment result listeners, several
 * of them registered on a host ancestor's child manager found by findHostFragment.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.AutomationsList
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.common.compose.legacy.AndroidItemList
import com.evrilin.common.compose.legacy.AndroidSwipeRefreshLayout
import com.evrilin.common.presentation.paging.view.PagingCallbacks
import com.evrilin.common.presentation.paging.view.PagingListener
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as FragmentDelegate
import androidx.fragment.app.Fragment
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.item.list.ListItemCallbacks
import com.evrilin.android.ex.parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.list.base.presentation.adapter.AutomationListAdapter
import com.evrilin.ui.automations.list.base.presentation.item.AutomationFlowItemCallbacks
import com.evrilin.ui.automations.syvotro.base.presentation.RESULT_KEY_EASY_BUILDER
import com.evrilin.ui.livechat.MainViewModel
import tracking.AnalyticsTracker

class AutomationListFragment : BaseFragment(0) {

    internal val args by navArgs<AutomationListFragmentArgs>()

    /**
     * Scoped to this fragment; its initializer reads flowRouter and args.pageId, so it must not be
     * touched before onAttach has injected.
     */
    val viewModel: AutomationListViewModel by ViewModelLazy(
        AutomationListViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { flowRouter.create(args.pageId) } } },
        { CreationExtras.Empty },
    )

    /**
     * Scoped to the activity, so every fragment in it shares this instance; its factory is mainViewModelFactory,
     * set in onAttach.
     */
    internal val dataViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { mainViewModelFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    val state by lazy(LazyThreadSafetyMode.NONE) { viewModel.items }

    /**
     * Created with the fragment; each lambda reaches the view model or view lifecycle owner only
     * when invoked, after injection. Global exception dialog results are handed to
     * onGlobalActionPerform.
     */
    private val delegates = listOf<FragmentDelegate>(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        GlobalExceptionDialogResultHandlerDelegate { action -> viewModel.onGlobalActionPerform(action) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    /**
     * Returns the same list on every read, so the base class always sees the same delegate
     * instances.
     */
    override val lifecycleDelegates: List<FragmentDelegate> get() = delegates

    /**
     * These three are filled by userScopedInjector in onAttach and read only afterwards:
     * flowRouter builds the list view model, and analytics records the closing event.
     */
    lateinit var mainViewModelFactory: ViewModelFactory
    lateinit var flowRouter: AutomationListViewModel.Factory
    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the shared MainViewModel for this page once per fragment creation, not once per
        // view; the answer arrives through dataViewModel.page, which is observed in onViewCreated.
        dataViewModel.getPage(args.pageId)
    }

    private lateinit var menuState: Lazy<Any>
    private lateinit var resources: Lazy<Resources>
    private lateinit var headerText: Lazy<String>
    private lateinit var menuTitle: Lazy<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val mode = LazyThreadSafetyMode.NONE
        menuState = lazy(mode) { viewModel.toolbarState }
        resources = lazy(mode) { context.resources }
        headerText = lazy(mode) { context.getString(R.string.conversations_main_label_automations) }
        menuTitle = lazy(mode) { context.getString(R.string.ui_automations_list_action_create_description) }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Null until the first emission; that case is shown as Loading below.
                val vs by viewModel.items.observeAsState()
                val toolbarVs by viewModel.toolbarState.observeAsState()
                val predefinedTemplates by viewModel.predefinedTemplates.observeAsState()
                // The Data state's list is a legacy RecyclerView: dataContentFactory builds it
                // through createListView, and dataContentUpdate pushes later item lists into its
                // adapter, doing nothing while listAdapter is null.
                AutomationListScreen(
                    vs = vs ?: ContentVs2.Loading,
                    toolbarVs = toolbarVs,
                    onNewClick = viewModel::onNewActionClick,
                    onAvatarClick = dataViewModel::onToolbarNavigationClick,
                    onEmptyViewButtonClick = viewModel::onEmptyViewButtonClick,
                    onEmptyViewSecondButtonClick = viewModel::onEmptyViewSecondButtonClick,
                    dataContentFactory = ::createListView,
                    dataContentUpdate = { items -> listAdapter?.setItems(items) },
                    predefinedTemplates = predefinedTemplates,
                    onNavigationIconClick = viewModel::onNavigationIconClicked,
                    onCreate = viewModel::onCreate,
                    onPredefinedTemplateClicked = viewModel::onPredefinedTemplateClicked,
                    onAllTemplatesButtonClicked = viewModel::onAllTemplatesButtonClicked,
                )
            }
        }
    }

    /**
     * Set by createListView and cleared in onDestroyView, so new items reach only the adapter of
     * the current view, and no adapter is held after the view is gone.
     */
    private var listAdapter: AutomationListAdapter? = null

    /** The list view of the Data state: the adapter's rows in a swipe refresh layout, swiping reloads the level on screen. */
    private fun createListView(context: Context): View {
        val adapter = AutomationListAdapter(
            listItemCallbacks = ListItemCallbacks(onClick = viewModel::onItemClicked),
            rightIconCallbacks = viewModel::onItemRightIconClicked,
            leftIconCallbacks = {},
            pagingActionCallbacks = viewModel::onPagingActionClicked,
            automationFlowItemCallbacks = AutomationFlowItemCallbacks(
                onClick = viewModel::onFlowClicked,
                onOptionsClick = viewModel::onFlowOptionsClicked,
            ),
            onFinishSyvoTroClicked = viewModel::onFinishSyvoTroClicked,
        )
        // Stored before the list view is returned, so the next dataContentUpdate can reach this
        // adapter.
        listAdapter = adapter
        val layoutManager = LinearLayoutManager(context)
        return AndroidSwipeRefreshLayout(context, onRefresh = viewModel::onRefreshSwiped) { srl ->
            viewModel.refreshAvailability.observe(viewLifecycleOwner) { available ->
                srl.isEnabled = available
                // Stops the spinner only when refresh turns available again; an unavailable state
                // just disables swiping and leaves a running spinner as it is.
                if (available) srl.isRefreshing = false
            }
            srl.addView(AndroidItemList(context, adapter, layoutManager) { rv ->
                val scroll = viewModel.getScrollState()
                // Restores the position and pixel offset last reported through onScrollChanged, so
                // a rebuilt list reopens where the user left it.
                layoutManager.scrollToPositionWithOffset(scroll.position, scroll.offset)
                // Loads the next page of flows near the end of the list, while the level on screen
                // is idle and has more.
                rv.addOnScrollListener(
                    PagingListener(
                        PagingCallbacks(
                            canLoadNextPage = viewModel::canLoadNextPage,
                            onLoadNextPage = viewModel::onLoadNextPage,
                        )
                    )
                )
                rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Reports the first visible row and its top edge. For example, row 5
                        // scrolled 40 px above the list top gives onScrollChanged(5, -40), which
                        // scrollToPositionWithOffset above replays. With no view at that position,
                        // the offset falls back to 0.
                        val position = layoutManager.findFirstVisibleItemPosition()
                        val offset = layoutManager.findViewByPosition(position)?.top ?: 0
                        viewModel.onScrollChanged(position, offset)
                    }
                })
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view so no items are pushed into a detached list.
        listAdapter = null
        // Runs every time the view is destroyed, including when this fragment goes to the back
        // stack, not only when it is removed.
        analytics.track(AutomationsList.ClosedEvent(args.pageId.toAccountIdParam()))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from screens opened from this list, so
        // onAutomationsChanged is called even when the returning screen sent no result.
        viewModel.onAutomationsChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards each page emitted by the shared MainViewModel, including one already loaded
        // before this view was created.
        dataViewModel.page
            .observe(viewLifecycleOwner) { page -> viewModel.onPageChanged(page) }

        // Registered on parentFragmentManager, the manager this fragment lives in; the result's
        // Action is read under its own key and ignored if absent.
        setFragmentResultListener("delete_flow") { key, bundle -> bundle.parcelable<Action>(key)?.let(viewModel::onDeleteResult) }
        // These keys are registered under the ancestor that has no parent fragment, on its child
        // manager, where its screens set results with the same key. This fragment is the lifecycle owner,
        // so the listener outlives this view, and registering the key again replaces it.
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("automation_list_menu") { key, bundle -> bundle.parcelable<AutomationListAction>(key)?.let(viewModel::onMenuItemSelected) }
        // Like delete_flow, this result is expected on this fragment's own parent manager.
        setFragmentResultListener("do_connect_ig") { key, bundle -> bundle.parcelable<Action>(key)?.let(viewModel::onDoFensaLiaResult) }
        // Each lookup walks up from the parent to the first fragment with no parent, then returns
        // the fragment of this chain right below it. If this fragment sits directly under a
        // top-level fragment, that is this fragment itself; one level deeper, it is the
        // intermediate parent. With no parent fragment at all, the walk finds nothing and first
        // throws NoSuchElementException.
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("edit_flow") { _, _ -> viewModel.onAutomationsChanged() }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("cs_list_changed") { _, _ -> viewModel.onLanviNiaListChanged() }
        // Each creation flow reports under its own key and reaches a separate handler, while
        // edit_flow and automation_changed both lead to onAutomationsChanged.
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("edit_keyword_host_flow") { _, _ -> viewModel.onKeywordCreationResult() }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("story_reply_host_flow") { _, _ -> viewModel.onStoryReplyCreationResult() }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("result_feed_comment_host_flow") { _, _ -> viewModel.onFennoZaCreationResult() }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("automation_changed") { _, _ -> viewModel.onAutomationsChanged() }
        // The easy builder's result is expected on parentFragmentManager, like delete_flow, and
        // its bundle is not read.
        setFragmentResultListener(RESULT_KEY_EASY_BUILDER) { _, _ -> viewModel.onSyvoTroResult() }
    }
}

/**
 * The fragment of this one's chain that sits right under the first fragment, from [start] up through its parent fragments,
 * that [predicate] accepts: its manager is that host's child manager, where a screen of the host's graph sets its result
 * (Fragment.navigate's BackWithResult sets it on the sender's parentFragmentManager).
 */
private fun Fragment.findHostFragment(start: Fragment?, predicate: (Fragment) -> Boolean): Fragment =
    generateSequence(start) { it.parentFragment }.first(predicate).let { host -> generateSequence(this) { it.parentFragment }.first { it.parentFragment === host } }
