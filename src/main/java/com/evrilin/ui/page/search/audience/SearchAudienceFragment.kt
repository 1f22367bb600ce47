/*
 * Searches the audience of the page in the navigation args and opens the profile of a tapped user.
 * Each text change and submit goes with the page id to the view model, whose state then picks
 * which of the spinner, the empty view and the list show. A tapped result's profile params are
 * saved to a store, and only their id is passed on. Injection in onAttach must precede any use of
 * the view model or analytics.
 */
package com.evrilin.ui.page.search.audience

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUser
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.Audience
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.ex.hideIme as hideKeyboard
import androidx.navigation.NavArgsLazy as ArgsLazy
import tracking.AnalyticsTracker
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.page.search.audience.adapter.SearchAudienceAdapter
import androidx.core.os.bundleOf
import com.evrilin.common.navigation.saveParamsToStore
import com.evrilin.common.presentation.emptyview.bindSearchNotFound
import com.evrilin.ui.profile.base.presentation.UserProfileParams

/**
 * Searches the audience of the page given in the navigation args. A tapped subscriber opens the
 * profile.
 */
class SearchAudienceFragment : Fragment(R.layout.fragment_search_audience) {
    /**
     * Written by the injector in onAttach and read only by the viewModels lazy below.
     */
    lateinit var factory: ViewModelFactory
    lateinit var analytics: AnalyticsTracker

    /**
     * Built lazily from requireArguments, so reading args before arguments are set throws.
     */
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

    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var adapter: SearchAudienceAdapter

    /**
     * Read from the args on each access and sent with every query.
     */
    internal val pageId: Page.Id
        get() = args.pageId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the layout has no toolbar under this id.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // Tracked when the user leaves the search through the toolbar's navigation button.
        toolbar.setNavigationOnClickListener {
            analytics.track(Audience.SearchCancelledEvent(pageId.toAccountIdParam()))
            findNavController().navigateUp()
        }

        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        adapter = SearchAudienceAdapter { user -> openProfile(user) }
        list.adapter = adapter
        // With no animator, each replaced result list is drawn at once without change animations.
        list.itemAnimator = null
        recyclerView = list

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled here, so the search view takes no default
            // action.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onQueryChanged(pageId, query)
                hideKeyboard(search)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every edit, including clearing the text to an empty string, reaches the view
                // model.
                viewModel.onQueryChanged(pageId, newText)
                return true
            }
        })
        // Focus goes to the search field so typing can start at once.
        search.requestFocus()
        searchView = search

        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is UiState.Loading
            emptyView.isVisible = state is UiState.Error || state is UiState.NotFound
            if (state is UiState.NotFound) emptyView.bindSearchNotFound()
            // The list shows only data; idle shows an empty list.
            recyclerView.isVisible = state is UiState.Data || state is UiState.Idle
            // Every non-data state clears the adapter, so a spinner shown after results leaves no
            // old rows behind.
            adapter.setItems((state as? UiState.Data)?.users.orEmpty())
        }
    }

    private fun openProfile(user: SearchUser) {
        hideKeyboard(searchView)
        // The matched text serves as the name, alongside the avatar and status.
        val simpleUser = SimpleUser(name = user.match.text, avatarUrl = user.avatarUrl, status = user.status)
        // The receiving screen must read the stored params by the same paramsId key.
        findNavController().navigate(R.id.navigate_to_profile, bundleOf("paramsId" to saveParamsToStore(UserProfileParams(pageId, user.id, simpleUser))))
    }

    override fun onPause() {
        // Hidden before pausing so the keyboard does not stay up when the screen leaves the
        // foreground.
        hideKeyboard(searchView)
        super.onPause()
    }
}
