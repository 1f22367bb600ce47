package com.evrilin.ui.conversation.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.widget.EmptyView
import coroutines.ActivateFlowCoroutine
import eventplugin.EventPlugin
import flows.BaseNavigator
import app.flow.FlowListAdapter
import app.flow.ItemDelegate
import flows.SelectFlowState
import app.flow.SelectFlowViewModel
import pagination.Diff
import app.pagination.EndlessScrollListener
import plugin.FragmentPlugin
import plugin.PluginFragment
import viewmodelplugin.ViewModelPlugin

class SelectFlowFragment : PluginFragment(R.layout.fragment_select_flow) {

    /**
     * Built on first access through presenter.create(params), so it must not be read before
     * onAttach has assigned presenter.
     */
    val viewModel: SelectFlowViewModel by ViewModelLazy(
        SelectFlowViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenter.create(params) } } },
        { defaultViewModelCreationExtras }
    )

    val params: SelectFlowFragmentParams by ArgumentDelegate(this, 7)

    /**
     * The plugins reach the view model only through lambdas, so building this list does not create
     * it early.
     */
    override val plugins: List<FragmentPlugin> = listOf(
        ViewModelPlugin(this) { viewModel },
        EventPlugin(this) { event -> viewModel.onEvent(event) },
        ViewModelPlugin({ viewModel }, { requireContext() }, { viewLifecycleOwner })
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var flowAdapter: FlowListAdapter
    private lateinit var scrollListener: EndlessScrollListener

    private lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView
    private lateinit var titleView: TextView

    private lateinit var presenter: BaseNavigator

    private var loaded: Boolean = false

    lateinit var lifecycleHelper: ActivateFlowCoroutine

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

        flowAdapter = FlowListAdapter(
            ItemDelegate({ flow: FlowEntity -> viewModel.selectFlow(flow) }, 2),
            ItemDelegate({ viewModel.addFlow() }, 1),
            ItemDelegate({ viewModel.loadList() }, 0)
        )
        flowAdapter.diffCallback = Diff

        recyclerView.adapter = flowAdapter
        recyclerView.itemAnimator = null

        // Requests the next page when scrolling nears the end; it is removed once the list is
        // complete.
        scrollListener = EndlessScrollListener {
            viewModel.loadList()
        }
        recyclerView.addOnScrollListener(scrollListener)

        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        lifecycleHelper = ActivateFlowCoroutine(lifecycle.coroutineScope)

        // Subscribe to view model states

        viewModel.pageSignal.observe(viewLifecycleOwner, Observer {
            titleView.text = it.title
        })

        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SelectFlowState.List -> {
                    // Until a complete list has arrived, every List state puts the listener back
                    // into loading mode.
                    if (loaded.not()) {
                        scrollListener.startLoading()
                    }

                    // loaded mirrors isComplete of the latest List state.
                    loaded = it.isComplete

                    // An empty list leaves the progress bar showing, but the adapter still
                    // receives it.
                    if (it.items.isNotEmpty()) {
                        // After the last page, paging stops for good: the listener is detached and
                        // is not added again for this view.
                        if (loaded) {
                            scrollListener.finishLoading()
                            recyclerView.removeOnScrollListener(scrollListener)
                        }

                        recyclerView.visibility = View.VISIBLE
                        loadingView.visibility = View.INVISIBLE
                    }

                    flowAdapter.submitList(it.items)
                }

                is SelectFlowState.Error -> {
                    // On error the progress bar is hidden and the error view takes over.
                    recyclerView.visibility = View.VISIBLE
                    loadingView.visibility = View.INVISIBLE
                    errorView.showError(it.error)
                }

                else -> Unit
            }
        })
    }

    companion object {
        /** One key per channel: the caller passes it in SelectFlowFragmentParams.resultKey and listens on it. */
        fun getResultKey(channelId: ChannelId): String = "select_flow_${channelId.name}"
    }
}
