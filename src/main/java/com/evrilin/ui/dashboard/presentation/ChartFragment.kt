package com.evrilin.ui.dashboard.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ViewStateFlow
import base.AdapterItem
import base.BaseFragment
import chart.ChartArgs
import app.chart.ChartParams
import app.chart.ChartStateHandler
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.widget.EmptyView
import command.CommandDelegate
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import items.ItemDelegate
import navigation.NavigationDelegate
import app.channels.navigation.ChannelTabsList

class ChartFragment : BaseFragment(R.layout.fragment_chart) {
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is assigned in onAttach, so the view model may only be touched from onCreate
     * onward.
     */
    val viewModel: ChartParams by viewModels { viewModelFactory }
    private val args by ViewStateFlow(ChartArgs::class) { requireArguments() }
    /**
     * Built on first render, which happens in the view-state observer.
     */
    private val stateHandler: ChartStateHandler by lazy(LazyThreadSafetyMode.NONE) { ChartStateHandler(this) }
    /**
     * Lambdas defer reading the view model and viewLifecycleOwner, neither of which exists when
     * this list is built.
     */
    private val delegates: List<AdapterItem> = listOf(
        CommandDelegate(this) { viewModel },
        NavigationDelegate({ viewModel }, { viewLifecycleOwner }, { observeNavigation(it) })
    )
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: EmptyView
    /**
     * Created with the fragment, so it outlives the view and is attached again to each new
     * RecyclerView.
     */
    val adapter = ChannelTabsList(
        ItemDelegate(3),
        ItemDelegate(5)
    )

    override fun getDelegates(): List<AdapterItem> {
        return delegates
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids must be set before the trigger fires so the load sees them.
        viewModel.workspaceId = args.workspaceId
        viewModel.clientId = args.clientId
        // Runs on every onCreate, including after recreation, so loading is requested again each
        // time.
        viewModel.loadTrigger.value = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }

        progressBar = this.view?.findViewById<View>(R.id.progress_view) as ProgressBar
        recyclerView = (this.view?.findViewById<View>(R.id.rv_items) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChartFragment.adapter
        }
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        // Registered after the views are bound so the first render can use them; the owner removes
        // the observer when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state -> stateHandler.render(state) }
    }

}
