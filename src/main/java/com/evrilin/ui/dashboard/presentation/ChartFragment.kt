/*
 * Shows one chart page: the page id and chart type from the navigation arguments go to the view
 * model in onCreate, and its content state then picks which of a progress bar, an error view or a
 * list is shown. Injection in onAttach has to come before the first read of viewModel, because the
 * factory lambda reads viewModelFactory. The adapter belongs to the fragment and outlives each
 * view, which is rebound on every view creation and detached from the adapter in onDestroyView.
 */
package com.evrilin.ui.dashboard.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseMviFragment as BaseFragment
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.chart.ChartItemDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.title.TitleDelegate
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.widget.EmptyView
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

class ChartFragment : BaseFragment(R.layout.fragment_chart) {
    /**
     * Set by userScopedInjector in onAttach; reading viewModel before that throws, because this
     * lateinit is still unset.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: ChartViewModel by viewModels { viewModelFactory }
    private val args: ChartFragmentArgs by navArgs()
    /**
     * Lambdas defer reading the view model, which does not exist when this list is built; its
     * navigation (the support link of the error view) is observed while the view exists.
     */
    override val delegates = listOf(NavigationObserverDelegate { viewModel })
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: EmptyView
    /**
     * Held by the fragment rather than the view, so its items survive a view rebuild; the title
     * and chart item delegates render the ItemVs list.
     */
    val adapter = object : DelegationAdapter<ItemVs>(TitleDelegate(), ChartItemDelegate()) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreate, which is the first place viewModel is read.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation, so a retained view model receives
        // the same arguments again.
        viewModel.setParams(args.pageId, args.chartType)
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
        // the observer when the view is destroyed. Exactly one of progress, error and list shows.
        viewModel.content.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is ContentVs.Loading
            errorView.isVisible = state is ContentVs.Error
            recyclerView.isVisible = state is ContentVs.Data
            when (state) {
                is ContentVs.Data -> adapter.setItems(state.value)
                is ContentVs.Error -> errorView.bindViewState(
                    state.data,
                    EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
                )
                // Loading needs no binding beyond the visibility set above.
                ContentVs.Loading -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter before the view goes stops it from keeping the
        // destroyed RecyclerView reachable.
        recyclerView.adapter = null
        super.onDestroyView()
    }

}
