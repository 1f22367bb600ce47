package com.evrilin.ui.page.search.audience

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import app.flow5.SearchAudienceQueryListener
import base.BaseFragment
import app.channels.navigation.ChannelTabsList
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.Audience
import app.common.singleton.StateTransitionDebouncer
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.discard.DiscardChangesClickListener
import itemdelegates.ContactDelegate
import com.evrilin.ex.hideIme as hideKeyboard
import androidx.navigation.NavArgsLazy as ArgsLazy
import tracking.AnalyticsTracker
import app.ui.state.ViewClickListener
import com.evrilin.di.userScopedInjector

/**
 * Searches the audience of the page given in the navigation args. Subscribe toggles go to the view
 * model along with the list.
 */
class SearchAudienceFragment : BaseFragment(R.layout.fragment_search_audience) {
    lateinit var factory: ViewModelFactory
    lateinit var analytics: AnalyticsTracker

    private val args: SearchAudienceFragmentArgs by ArgsLazy(SearchAudienceFragmentArgs::class) {
        requireArguments()
    }

    /**
     * This lazy factory reads factory, which is set in onAttach, so the view model must not be read
     * before attach.
     */
    private val viewModel: SearchAudienceViewModel by viewModels {
        factory
    }

    override val adapterDelegates = listOf(
        ViewClickListener(this) { viewModel },
        DiscardChangesClickListener(this) { viewModel.onBackClicked() }
    )

    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var lifecycleHelper: StateTransitionDebouncer
    private lateinit var adapter: ChannelTabsList

    /**
     * Each read goes through args, which parses the arguments only once.
     */
    private val pageId: Page.Id
        get() = args.pageId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // Tracked every time the view is created, including after returning from the back stack.
        analytics.track(Audience.SearchCancelledEvent(pageId.toAccountIdParam()))
        toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }

        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        val delegates = arrayOf(
            ContactDelegate { viewModel.onSubscribeChanged(it, list) }
        )
        adapter = ChannelTabsList(*delegates)
        list.adapter = adapter
        // With no item animator, changed rows are rebound in place without a change animation.
        list.itemAnimator = null
        list.i(c0_2())
        recyclerView = list

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        lifecycleHelper = StateTransitionDebouncer(lifecycle.coroutineScope)

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(SearchAudienceQueryListener(this, search))
        search.setOnQueryTextFocusChangeListener { _, hasFocus ->
            viewModel.onSearchFocusChanged(hasFocus)
        }
        // The focus listener is registered above, so this call already reports focus to the view
        // model.
        search.requestFocus()
        searchView = search

        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state.isLoading
            emptyView.isVisible = state.isError
            // The list shows only when the state is neither loading nor error.
            recyclerView.isVisible = !state.isLoading && !state.isError
            adapter.setItems(state.items)
        }
    }

    /**
     * The search view takes focus on creation, so the keyboard is dismissed whenever the screen
     * leaves the foreground.
     */
    override fun onPause() {
        hideKeyboard(searchView)
        super.onPause()
    }
}
