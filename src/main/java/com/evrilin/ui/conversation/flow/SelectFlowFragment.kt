package com.evrilin.ui.conversation.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.BackPressedDelegateShouldLeaveActivity
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.widget.EmptyView
import com.evrilin.widget.LoadMoreState

class SelectFlowFragment : DelegatableFragment(R.layout.fragment_select_flow) {

    /** Set in onAttach: the fields DaggerAppComponent's injectSelectFlowFragment writes. */
    lateinit var prefs: UserPrefs
    lateinit var factory: SelectFlowViewModel.Factory

    val params: SelectFlowFragmentParams by deeplinkParams()

    /** Built on first access through factory.create(page, channel), so it must not be read before onAttach. */
    val viewModel: SelectFlowViewModel by assistedViewModel { factory.create(params.pageId, params.channelId) }

    /**
     * Back inside a folder goes to the parent folder; at the root it leaves the screen. The view
     * model's navigation (its onboarding story) is observed while the view exists.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedDelegateShouldLeaveActivity { onBack() },
        NavigationObserverDelegate { viewModel },
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var flowAdapter: FlowAdapter
    private lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView
    private lateinit var titleView: TextView

    private var hasBackStack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        titleView = toolbar.findViewById(R.id.tv_title)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // List
        recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView
        recyclerView.setHasFixedSize(true)
        flowAdapter = FlowAdapter(
            folderItemClick = { folder -> viewModel.openFolder(folder) },
            flowItemClick = ::onFlowSelected,
            loadMoreClick = { viewModel.loadMoreFolder() },
        )
        recyclerView.adapter = flowAdapter
        recyclerView.itemAnimator = null
        // Requests the next page when scrolling nears the end of a folder that has more.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val nearEnd = layoutManager.findLastVisibleItemPosition() >= flowAdapter.itemCount - 1
                if (dy > 0 && nearEnd && viewModel.state.value is UiState.Data && viewModel.canLoadMore()) {
                    viewModel.loadMoreFolder()
                }
            }
        })

        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // Subscribe to view model states
        viewModel.toolbarState.observe(viewLifecycleOwner) {
            titleView.text = it.title ?: getString(R.string.select_flow_toolbar_title)
            hasBackStack = it.hasBackStack
        }
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    /** The list shows folders then flows, with the load-more row while a next page loads or failed. */
    private fun render(state: UiState) {
        loadingView.isVisible = state is UiState.EmptyProgress
        errorView.isVisible = state is UiState.EmptyError
        recyclerView.isVisible = state is UiState.Data || state is UiState.NextPageProgress || state is UiState.NextPageError
        when (state) {
            is UiState.Data -> flowAdapter.setItems(state.folders.toItems(state.flows), LoadMoreState.Idle)
            is UiState.NextPageProgress -> flowAdapter.setItems(state.folders.toItems(state.flows), LoadMoreState.Loading)
            is UiState.NextPageError -> flowAdapter.setItems(state.folders.toItems(state.flows), LoadMoreState.Error(state.ex))
            is UiState.EmptyError -> errorView.bindViewState(
                state.ex.toEmptyVs(),
                EmptyViewCallbacks(onButtonClick = { viewModel.retryOpeningFolder() }),
            )
            else -> Unit
        }
    }

    private fun List<FlowFolder>.toItems(flows: List<FlowEntity>): List<FlowItem> =
        map { FlowItem.Folder(it) } + flows.map { FlowItem.Flow(it) }

    /** The picked flow goes back to the caller under its result key, with the channel it was picked for. */
    private fun onFlowSelected(flow: FlowEntity) {
        viewModel.flowSelected(flow)
        navigate(GlobalNavigationAction.BackWithResult(params.resultKey, SelectFlowResult(flow, params.channelId)))
    }

    private fun onBack(): Boolean {
        if (hasBackStack) {
            viewModel.goBack()
            return false
        }
        return true
    }

    companion object {
        /** One key per channel: the caller passes it in SelectFlowFragmentParams.resultKey and listens on it. */
        fun getResultKey(channelId: ChannelId): String = "select_flow_${channelId.name}"
    }
}
