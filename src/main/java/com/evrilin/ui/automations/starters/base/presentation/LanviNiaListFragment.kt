package com.evrilin.ui.automations.starters.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.automation.views.CompositeItemAdapter
import base.BaseFragment
import base.PermissionLauncher
import app.ui.state.ViewClickListener
import decor.card.CardGroupDecoration
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.LanviNiaList
import app.decor.SpaceOffsetDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.di.userScopedInjector
import app.discard.DiscardChangesClickListener
import event.EventObserver
import app.lanvinia.PageInstagramParams
import lanvinia.LanviNiaListFragmentArgs
import lanvinia.LanviNiaViewModel
import lanvinia.StarterSwipeCallback
import app.common.singleton.StateTransitionDebouncer
import kotlin.LazyThreadSafetyMode

class LanviNiaListFragment : BaseFragment(R.layout.fragment_conversation_starters_list) {

    private val args: LanviNiaListFragmentArgs by navArgs()

    /**
     * Lambdas delay reading `viewModel`, whose factory is only set in onAttach. Resolving it at
     * construction would throw.
     */
    override val behaviors: List<PermissionLauncher> = listOf(
        ViewClickListener(this) { viewModel },
        DiscardChangesClickListener(this) { viewModel.load() },
        ViewClickListener({ viewModel }, { findNavController() }, { requireActivity() }),
    )

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    lateinit var errorView: EmptyView
    lateinit var createStarterButton: Button

    lateinit var factory: ViewModelFactory

    /**
     * `viewModelFactory` must be assigned before the first access, which happens in onCreate.
     */
    private val viewModel by viewModels<LanviNiaViewModel> { factory }

    private val debouncer = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

    /**
     * NONE skips locking because these are only touched from main-thread fragment callbacks. The
     * adapter outlives view recreation, so its list survives a return from the back stack.
     */
    private val adapter: CompositeItemAdapter by lazy(LazyThreadSafetyMode.NONE) { CompositeItemAdapter() }

    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: `params` must be set before `pageId` is derived from it, and `pageId`
        // before the tracking and trigger calls read it.
        viewModel.params = args.params
        viewModel.pageId = viewModel.params.pageId
        viewModel.analytics.track(LanviNiaList.OpenedEvent(viewModel.pageId.toAccountIdParam()))
        // tryEmit never suspends and its result is ignored, so an emission the flow cannot accept
        // is silently dropped.
        viewModel.startersTrigger.tryEmit(PageInstagramParams(viewModel.pageId, ChannelId.Instagram))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws if the layout lacks that id, because the casts are to non-null types.
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as View
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView

        recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView

        swipeRefreshLayout = (this.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout).apply {
            setColorSchemeColors(context.getColor(R.color.neutral_300))
            setOnRefreshListener { viewModel.load() }
        }

        recyclerView.apply {
            addItemDecoration(SpaceOffsetDecoration())
            // The list is read on each decoration pass, so the grouping follows adapter updates
            // without re-adding the decoration.
            addItemDecoration(CardGroupDecoration(context) { this@LanviNiaListFragment.adapter.currentList })
            adapter = this@LanviNiaListFragment.adapter
            // No item animations run, and content changes are assumed not to resize the
            // RecyclerView itself.
            itemAnimator = null
            setHasFixedSize(true)
        }

        val itemTouchHelper = ItemTouchHelper(StarterSwipeCallback(this, recyclerView.context))
        itemTouchHelper.attachToRecyclerView(recyclerView)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setNavigationOnClickListener { viewModel.openPreviousScreen() }
            createStarterButton = findViewById<Button>(R.id.btn_action_create_new_starter).apply {
                setOnClickListener { viewModel.createStarter() }
            }
        }

        viewModel.starters.observe(viewLifecycleOwner, EventObserver { navController.navigate(it) })
        viewModel.segments.observe(viewLifecycleOwner) { adapter.setSegments(it) }
        viewModel.errors.observe(viewLifecycleOwner) {
            // Every error ends a pull-to-refresh in progress, whatever its kind.
            swipeRefreshLayout.isRefreshing = false

            when (it) {
                is LanviNiaViewModel.Error.Reordering -> {
                    SpikeySnackbar.make(requireView(), R.string.error_unexpected, SnackbarType.Error).show()
                    // After a failed reorder, the list is replaced by a fresh load rather than
                    // left in its local order.
                    viewModel.load()
                }

                is LanviNiaViewModel.Error.StarterRequest -> {
                    SpikeySnackbar.make(requireView(), R.string.error_unexpected, SnackbarType.Error)
                        .setAction(getString(R.string.action_retry)) { viewModel.retryRequest(it.request) }
                        .show()
                }
            }
        }

        // Each state sets every view explicitly, so the result does not depend on the previous
        // state. Creating a starter is possible only in Enabled states. Loading and Error always
        // stop the refresh spinner, while Enabled takes it from the state.
        viewModel.enabledState.observe(viewLifecycleOwner) {
            when (it) {
                EnabledState.State.Loading -> {
                    loadingView.isVisible = true
                    errorView.isVisible = false
                    swipeRefreshLayout.isVisible = false
                    swipeRefreshLayout.isRefreshing = false
                    createStarterButton.isEnabled = false
                }

                EnabledState.State.Error -> {
                    loadingView.isVisible = false
                    errorView.isVisible = true
                    swipeRefreshLayout.isVisible = false
                    swipeRefreshLayout.isRefreshing = false
                    createStarterButton.isEnabled = false
                }

                is EnabledState.State.Enabled -> {
                    when (it) {
                        is EnabledState.State.Enabled.Data -> {
                            loadingView.isVisible = false
                            errorView.isVisible = false
                            swipeRefreshLayout.isVisible = true
                            createStarterButton.isEnabled = true
                        }

                        is EnabledState.State.Enabled.Empty -> {
                            loadingView.isVisible = false
                            errorView.isVisible = false
                            swipeRefreshLayout.isVisible = true
                            createStarterButton.isEnabled = true
                        }
                    }
                    swipeRefreshLayout.isRefreshing = it.isRefreshing
                }
            }
        }

        // Any result from the edit flow reloads the list. Its bundle is ignored.
        setFragmentResultListener("edit_starter_host_flow") { _, _ -> viewModel.load() }
    }
}
