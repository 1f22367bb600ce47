package com.evrilin.ui.page.search.messages

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.navigation.NavArgsLazy as ArgsLazy
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import base.BaseFragment
import base.KPlugin
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.DialogList
import copyplugin.CopyPlugin
import delegates.ClickableDelegate
import discardplugin.DiscardChangesPlugin
import fields.FieldsAdapter
import helpers.PagingHelper
import helpers.ViewModelHelper
import insets.InsetsController
import insetscompat.InsetsControllerApi35
import keyboard.SoftwareKeyboardController
import navigation.NavigationUtils
import app.search.SearchMessagesFragmentArgs
import searchmessages.SearchMessagesState
import app.search.SearchMessagesViewModel
import app.search.SearchViewListener
import tracking.AnalyticsTracker
import app.common.singleton.StateTransitionDebouncer
import com.evrilin.ex.hideIme as hideKeyboard
import com.evrilin.di.userScopedInjector

class SearchMessagesFragment : BaseFragment(R.layout.fragment_search_messages) {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: EmptyView
    lateinit var debouncer: StateTransitionDebouncer
    lateinit var pagingHelper: PagingHelper
    lateinit var viewModelHelper: ViewModelHelper
    lateinit var searchAdapter: FieldsAdapter

    private val args by ArgsLazy(SearchMessagesFragmentArgs::class) { requireArguments() }

    /**
     * The factory is read only on first access, so the view model must not be touched before
     * onAttach assigns viewModelFactory.
     */
    val viewModel: SearchMessagesViewModel by viewModels { viewModelFactory }

    override val plugins: List<KPlugin> = listOf(
        CopyPlugin(this) { viewModel.onErrorTextCopied() },
        DiscardChangesPlugin(this) { viewModel.onDiscardChanges() },
    )

    val pageId: Page.Id
        get() = args.pageId

    /**
     * If the fragment has no activity, the keyboard step is skipped but the close event is still
     * tracked and navigation still goes up.
     */
    fun closeSearch() {
        analytics.track(DialogList.SearchCloseEvent(pageId.toAccountIdParam()))
        val window = activity?.window
        val decorView = window?.decorView
        if (window != null && decorView != null) {
            val keyboardController = SoftwareKeyboardController(decorView)
            val insetsController = if (Build.VERSION.SDK_INT >= 35) {
                InsetsControllerApi35(window, keyboardController)
            } else {
                InsetsController(window, keyboardController)
            }
            // Hides the IME: the keyboard controller closes it, no other inset types are hidden
            (insetsController.keyboardController as SoftwareKeyboardController).hide()
            (insetsController.platformController as WindowInsetsController).hide(0)
        }
        NavigationUtils.findNavController(this).navigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This relies on onAttach running before onCreate, which assigns analytics.
        analytics.track(DialogList.SearchOpenEvent(pageId.toAccountIdParam()))
    }

    override fun onPause() {
        // The keyboard is hidden before the fragment pauses so it does not stay open over the next
        // screen.
        hideKeyboard(searchView)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { closeSearch() }

        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        // The list's own size never depends on how many items the adapter holds.
        list.setHasFixedSize(true)
        searchAdapter = FieldsAdapter(
            ClickableDelegate({ item ->
                hideKeyboard(list)
                viewModel.onMessageClicked(item)
            }, 10),
            ClickableDelegate({ item ->
                hideKeyboard(list)
                viewModel.onSubscriberClicked(item)
            }, 9),
        )
        list.adapter = searchAdapter
        // With no animator, each setItems redraws the list without change animations.
        list.itemAnimator = null
        list.i(c0_2())
        recyclerView = list

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        debouncer = StateTransitionDebouncer(lifecycle.coroutineScope)

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(SearchViewListener(this, search))
        // The keyboard closes whenever the search field loses focus.
        search.setOnQueryTextFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(focusedView)
            }
        }
        search.requestFocus()
        searchView = search

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // renderState needs every view assigned above, so this must come last.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    /**
     * The loading and error flags are applied separately, so both views can be visible at once.
     */
    private fun renderState(state: SearchMessagesState) {
        progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        emptyView.visibility = if (state.isError) View.VISIBLE else View.GONE
        searchAdapter.setItems(state.items)
    }
}
