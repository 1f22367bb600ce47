/*
 * Runs a message and user search within one page, whose id comes from the navigation arguments.
 * onAttach injects the factory and analytics before onCreate uses them to log the open event.
 * onViewCreated looks up the toolbar, list, empty view, progress bar and search view, wires their
 * listeners and starts observing the view model. Every query change goes to the view model, and
 * its state is rendered by switching between the three content views. Clicks on results and on the
 * users' header are also passed to the view model, whose navigation events are handed to navigate.
 */
package com.evrilin.ui.page.search.messages

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavArgsLazy as ArgsLazy
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import base.BaseFragment
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.common.presentation.emptyview.bindSearchIdle
import com.evrilin.common.presentation.emptyview.bindSearchNotFound
import com.evrilin.domain.entity.Page
import com.evrilin.common.navigation.navigate
import com.evrilin.ui.page.search.adapter.SearchItem
import com.evrilin.ui.page.search.adapter.SearchMessageItem
import com.evrilin.ui.page.search.adapter.SearchUserItem
import com.evrilin.ui.page.search.adapter.SubscribersHeaderDecorationDelegate
import com.evrilin.ui.page.search.messages.adapter.SearchResultsAdapter
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.adapter.header.HeaderDecoration
import com.evrilin.widget.adapter.header.HeaderTouchListener
import com.evrilin.widget.adapter.header.SimpleHeaderDecorationDelegate
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.DialogList
import com.evrilin.ex.hideIme as hideKeyboard
import com.evrilin.di.userScopedInjector

class SearchMessagesFragment : BaseFragment(R.layout.fragment_search_messages) {

    /**
     * Assigned by userScopedInjector in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var factory: ViewModelFactory

    /**
     * Also injected in onAttach; onCreate and closeSearch read it, and both run after attach.
     */
    lateinit var analytics: Analytics

    /**
     * These view fields are assigned in onViewCreated, so onPause and renderState must not run
     * before the view exists.
     */
    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: EmptyView
    lateinit var searchAdapter: SearchResultsAdapter
    /**
     * The current header decoration and its touch listener are kept so renderResults can remove
     * them before adding new ones; both stay null until the first Data state.
     */
    private var headerDecoration: HeaderDecoration<SearchItem>? = null
    private var headerTouchListener: HeaderTouchListener? = null

    /**
     * The argument bundle is parsed on first access; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val args by ArgsLazy(SearchMessagesFragmentArgs::class) { requireArguments() }

    /**
     * The factory is read only on first access, so the view model must not be touched before
     * onAttach assigns factory.
     */
    val viewModel: SearchMessagesViewModel by viewModels { factory }

    /**
     * Every search, analytics call and see-all click uses this id.
     */
    val pageId: Page.Id
        get() = args.pageId

    /**
     * Called from the toolbar's navigation button: it logs the close, hides the keyboard, then
     * pops this screen off the back stack.
     */
    fun closeSearch() {
        analytics.trackDialogListSearchClose(pageId)
        hideKeyboard()
        findNavController().navigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before onCreate, which already needs analytics.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackEvent(DialogList.SearchOpenEvent(pageId.toAccountIdParam()))
    }

    override fun onPause() {
        // The keyboard is hidden through the search view while that view is still attached, before
        // the fragment pauses.
        hideKeyboard(searchView)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { closeSearch() }

        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        // The first callback handles user rows and the second handles message rows; each hides the
        // keyboard before passing the item to the view model.
        searchAdapter = SearchResultsAdapter(
            { item ->
                hideKeyboard(list)
                viewModel.onSubscriberClicked(item)
            },
            { item ->
                hideKeyboard(list)
                viewModel.onMessageClicked(item)
            },
        )
        list.adapter = searchAdapter
        // With no item animator, replacing the items on each query causes no change animations.
        list.itemAnimator = null
        recyclerView = list

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every text change searches the fragment's page, so submitting only hides the keyboard.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.performSearch(pageId, newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                hideKeyboard(search)
                return true
            }
        })
        search.setOnQueryTextFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(focusedView)
            }
        }
        // Focus goes to the search box as soon as the view is created.
        search.requestFocus()
        searchView = search

        // Observing with viewLifecycleOwner ties each observer to the current view, so recreating
        // the view does not stack observers.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
    }

    /**
     * Exactly one of the progress bar, the list and the empty view is visible per state.
     */
    private fun renderState(state: UiState) {
        progressBar.isVisible = state is UiState.Loading
        recyclerView.isVisible = state is UiState.Data
        // The empty view covers every other state: Idle, NotFound and Error.
        emptyView.isVisible = state !is UiState.Loading && state !is UiState.Data
        when (state) {
            UiState.Idle -> emptyView.bindSearchIdle()
            UiState.Loading -> Unit
            UiState.NotFound -> emptyView.bindSearchNotFound()
            // Try again reruns the search with the current text of the search view.
            is UiState.Error -> emptyView.bindOops { viewModel.performSearch(pageId, searchView.query.toString()) }
            is UiState.Data -> renderResults(state)
        }
    }

    /**
     * Messages come before users. The users' header counts all found users and offers see all while
     * the list is cut to the first ones; the decoration is swapped so headers never stack up.
     */
    private fun renderResults(state: UiState.Data) {
        // For example, with 3 messages, 10 users and userCountToShow of 3, the list holds 6 items
        // while the users' header still counts 10.
        val items = state.messages.map { SearchMessageItem(it) } +
            state.users.take(state.userCountToShow).map { SearchUserItem(it) }
        val decoration = HeaderDecoration(
            mapOf(
                SearchUserItem::class.java to SubscribersHeaderDecorationDelegate(state.users.size, state.canExpandUsers) {
                    viewModel.onSeeAllUsersClicked(pageId)
                },
                SearchMessageItem::class.java to SimpleHeaderDecorationDelegate<SearchMessageItem>(getString(R.string.search_title_messages)),
            ),
            searchAdapter,
        )
        // The old decoration and listener are removed before the new ones are added, so only one
        // set draws and handles touches.
        headerDecoration?.let(recyclerView::removeItemDecoration)
        headerTouchListener?.let(recyclerView::removeOnItemTouchListener)
        val touchListener = HeaderTouchListener(recyclerView, decoration)
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnItemTouchListener(touchListener)
        headerDecoration = decoration
        headerTouchListener = touchListener
        // Items are set last, after the new decoration is attached.
        searchAdapter.setItems(items)
    }
}
