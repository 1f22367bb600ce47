/*
 * Shows a list of conversation starters with pull-to-refresh, swipe-to-delete, a create button and
 * separate loading and error views. A view model built by an injected factory owns all state. It
 * receives the nav args in onCreate. onViewCreated then finds the views, sends gestures and clicks
 * back to the view model and renders its LiveData for actions, button state, refresh availability
 * and items. Order matters: the factory is set only in onAttach, and the view model is first read
 * in onCreate.
 */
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
import com.evrilin.ui.automations.starters.base.presentation.adapter.LanviNiaListAdapter
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.base.group.card.NestedCardItemDecoration
import com.evrilin.R
import com.evrilin.android.ex.vibrateTick
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.widget.EmptyView
import app.decor.SpaceOffsetDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.di.userScopedInjector
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.util.EventObserver
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ui.action.performAction
import com.evrilin.ui.automations.common.presentation.SwipeToDeleteCallback
import com.evrilin.ui.automations.starters.base.presentation.adapter.ConversationStarterItemCallbacks
import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs
import app.common.singleton.StateTransitionDebouncer
import kotlin.LazyThreadSafetyMode

class LanviNiaListFragment : BaseFragment(R.layout.fragment_conversation_starters_list) {

    private val args: LanviNiaListFragmentArgs by navArgs()

    /**
     * These lambdas touch viewModel only when a back press, a global exception dialog result or a
     * navigation event arrives. Reading viewModel before onAttach would run the viewModels factory
     * lambda before factory is set, and that throws.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    lateinit var errorView: EmptyView
    lateinit var createStarterButton: Button

    /**
     * It is assigned nowhere in this class, so the inject call in onAttach must fill it. The
     * viewModels lambda reads it on the first access of viewModel.
     */
    lateinit var factory: ViewModelFactory

    private val viewModel by viewModels<LanviNiaListViewModel> { factory }

    private val debouncer = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

    /**
     * Created on first use and kept on the fragment, so a recreated view reuses the same adapter
     * instance and its items. Row clicks and enable-switch taps are forwarded to the view model.
     */
    private val adapter: LanviNiaListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LanviNiaListAdapter(
            ConversationStarterItemCallbacks { viewModel.onConversationStarterClicked(it) },
            { viewModel.onEnableSwitchClicked(it) },
        )
    }

    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setParams stores the params and the page id, tracks the opened event and starts the
        // Instagram starters load (LoadLanviNiaUC.Params(pageId, ChannelId.Instagram)).
        viewModel.setParams(args.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts throw if the inflated layout lacks one of these ids or holds a different
        // view type under it.
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as View
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView

        recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView

        // The refresh listener only notifies the view model. The items observer turns the spinner
        // off when the next state arrives.
        swipeRefreshLayout = (this.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout).apply {
            setColorSchemeColors(context.getColor(R.color.neutral_300))
            setOnRefreshListener { viewModel.onRefreshSwiped() }
        }

        recyclerView.apply {
            addItemDecoration(SpaceOffsetDecoration())
            // The qualified name picks the fragment's adapter, because inside apply a plain
            // adapter is the RecyclerView's own property. The decoration looks up each position's
            // group, and a position with no item yields null.
            addItemDecoration(NestedCardItemDecoration(context) { this@LanviNiaListFragment.adapter.getItemByPosition(it)?.group })
            adapter = this@LanviNiaListFragment.adapter
            // With no item animator, setItems updates appear at once. With fixed size, the list
            // does not re-measure itself when its content changes.
            itemAnimator = null
            setHasFixedSize(true)
        }

        // Only starter rows can be swiped, and only to the left; the swiped starter is deleted.
        val itemTouchHelper = ItemTouchHelper(object : SwipeToDeleteCallback(recyclerView.context) {
            override fun isDeletableItem(position: Int): Boolean =
                adapter.getItemByPosition(position) is ConversationStarterItemVs

            // The view model is told when a swipe starts and when it ends. A tick vibration marks
            // the drag crossing the delete threshold.
            override fun onSwipeStateChange(isSwiping: Boolean) =
                viewModel.onConversationStarterSwipeStateChanged(isSwiping)

            override fun onThresholdPassed() = context.vibrateTick()

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)
                // A stale position or NO_POSITION (-1) gives null, and the swipe is then ignored.
                adapter.getItemByPosition(viewHolder.bindingAdapterPosition)?.let { viewModel.onConversationStarterSwiped(it) }
            }
        })
        itemTouchHelper.attachToRecyclerView(recyclerView)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setNavigationOnClickListener { viewModel.onBackPressed() }
            // The create button lives inside the toolbar layout, and its enabled state follows
            // actionState below.
            createStarterButton = findViewById<Button>(R.id.btn_action_create_new_starter).apply {
                setOnClickListener { viewModel.onCreateNewClicked() }
            }
        }

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again with the next view instead of piling up.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { performAction(it) })
        viewModel.actionState.observe(viewLifecycleOwner) { createStarterButton.isEnabled = it }
        // Disabling the layout also blocks the pull gesture, so onRefreshSwiped is not called
        // while refresh is unavailable.
        viewModel.refreshAvailability.observe(viewLifecycleOwner) { swipeRefreshLayout.isEnabled = it }

        // Each state sets every view explicitly, so the result does not depend on the previous
        // state. Every state stops the refresh spinner; an error shows the empty view, whose
        // buttons go back to the view model.
        viewModel.items.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = false
            when (it) {
                ContentVs.Loading -> {
                    loadingView.isVisible = true
                    errorView.isVisible = false
                    swipeRefreshLayout.isVisible = false
                }

                is ContentVs.Error -> {
                    loadingView.isVisible = false
                    errorView.isVisible = true
                    swipeRefreshLayout.isVisible = false
                    errorView.bindViewState(
                        it.data,
                        EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
                    )
                }

                is ContentVs.Data -> {
                    loadingView.isVisible = false
                    errorView.isVisible = false
                    swipeRefreshLayout.isVisible = true
                    // Only a Data state replaces the adapter's items. Loading and Error leave the
                    // last list in the adapter while the refresh layout is hidden.
                    adapter.setItems(it.value)
                }
            }
        }

        // Registered on each view creation under the key the edit flow's result must use. The key
        // and bundle are ignored, and only the arrival of a result is passed to the view model.
        setFragmentResultListener("edit_starter_host_flow") { _, _ -> viewModel.onEditFlowResult() }
    }
}
