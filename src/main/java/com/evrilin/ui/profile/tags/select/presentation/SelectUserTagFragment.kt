package com.evrilin.ui.profile.tags.select.presentation

import app.channels.navigation.ChannelTabsList
import analytics.AnalyticsTracker
import com.evrilin.analytics.marketing.MarketingAnalytics
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import base.BaseFragment
import base.PermissionLauncher
import callbacks.CallbackPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.common.presentation.menu.PopupMenuItemView
import com.evrilin.widget.EmptyView
import creation.SelectUserTagAdapterDelegate
import app.decor.SpaceOffsetDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactories
import events.EventObserver
import kotlin.LazyThreadSafetyMode
import app.inbox.SessionPrefs
import com.evrilin.android.ex.setSupportsChangeAnimations
import results.ResultPlugin
import sections.ButtonItemAdapterDelegate
import sorting.SortOptions
import sorting.TagSortField
import tagitems.SelectUserTagItemDelegate
import views.getFormattedString

/**
 * Lets the user pick tags for a user on one page. Page id, preselected tag ids and user id come
 * from the nav args and are copied into the view model in onCreate.
 */
class SelectUserTagFragment : BaseFragment(R.layout.fragment_edit_tags) {

    lateinit var factory: ViewModelFactories

    lateinit var analytics: AnalyticsTracker

    lateinit var marketingAnalytics: MarketingAnalytics

    val viewModel: SelectUserTagViewModel by viewModels { factory }
    private val args by navArgs<SelectUserTagFragmentArgs>()
    /**
     * Lazy so the nav args are read only when the lambda below first runs, not while the plugin
     * list is built at construction.
     */
    private val initialPageId by lazy(LazyThreadSafetyMode.NONE) { args.pageId }

    /**
     * Each plugin gets lambdas, so the view model and page id are only used when a plugin invokes
     * them.
     */
    override val plugins: List<PermissionLauncher> = listOf(
        CallbackPlugin(this) { viewModel.onBackPressed() },
        ResultPlugin(this) { result -> viewModel.onResult(result) },
        CallbackPlugin({ viewModel.isSearchOpen() }, { viewModel.clearQuery() }, { initialPageId }),
    )

    lateinit var titleView: TextView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortView: PopupMenuItemView
    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var errorView: EmptyView

    lateinit var adapter: ChannelTabsList

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val args = args
        val pageId = args.pageId
        // Must be set before the triggers below, which emit viewModel.pageId.
        viewModel.pageId = pageId
        viewModel.selectedTagIds = args.selectedTagIds
        viewModel.userId = args.userId
        // Restores the sort order saved for this page
        val savedSort = (viewModel.sessionStore as SessionPrefs).storage.getString(pageId.asStringId() + ":tag:sortBy")
        // Falls back to sorting by date last used when nothing is saved for this page's key, e.g.
        // "<page id>:tag:sortBy".
        viewModel.sortOption.updateState(null, SortOptions.parse(savedSort, SortOptions.of(TagSortField.DATE_LAST_USED)))
        viewModel.tagsTrigger.tryEmit(viewModel.pageId)
        viewModel.pageTrigger.tryEmit(viewModel.pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).run {
            titleView = findViewById(R.id.tv_title)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_search -> viewModel.openSearch()
                    R.id.action_close -> viewModel.clearQuery()
                }
                // Every menu click counts as handled, including ids not matched above.
                true
            }
            searchMenuItem = menu.findItem(R.id.action_search)
            // The sort menu item must declare a PopupMenuItemView action view, or this cast
            // throws.
            sortView = menu.findItem(R.id.action_sort).actionView as PopupMenuItemView
            sortView.setOnClickListener { viewModel.onSortClicked() }
            sortView.setImageResource(R.drawable.ic_sort)
            sortView.contentDescription = getFormattedString(sortView, R.string.menu_sort)
            sortView.setCallbacks(viewModel::onSortChanged)
        }
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        searchView = (this.view?.findViewById<View>(R.id.searchView) as SearchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning true consumes the submit, so SearchView does no default submit
                    // handling.
                    clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is sent as an empty string.
                    viewModel.searchTextChanged(newText.orEmpty())
                    return false
                }
            })
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (!hasFocus && searchView.query.isNullOrEmpty()) {
                    viewModel.onRefresh()
                }
            }
        }
        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            setSupportsChangeAnimations(false)
            adapter = ChannelTabsList(
                SelectUserTagAdapterDelegate(viewModel::onCreateTagClick),
                SelectUserTagItemDelegate(viewModel::onTagClick),
                ButtonItemAdapterDelegate(R.layout.item_section_page_group),
            )
                .also {
                    // Kept so the state observer can replace the items.
                    this@SelectUserTagFragment.adapter = it
                }
            h(SpaceOffsetDecoration())
            i(c0_2())
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            // Loading
            loadingView.isGone = !state.isLoading || state.isEmpty()
            // Hidden while loading even if isError is also set.
            errorView.isGone = if (state.isLoading) true else state.isError.not()
            errorView.isClickable = state.isError
            recyclerView.isGone = state.isErrorOrLoading
            // Sort
            sortView.menuItems = state.sortOption.getSortModel().menuItems
            // Search
            if (!state.isSearchOpen && !searchView.isIconified) {
                searchView.setQuery("", true)
                searchView.isIconified = true
                searchMenuItem.run {
                    isVisible = true
                    collapseActionView()
                }
            } else if (state.isSearchOpen && searchView.isIconified) {
                // No submit here, so focus stays and requestFocus below can take it.
                searchView.setQuery("", false)
                searchView.isIconified = false
                searchMenuItem.isVisible = false
                searchView.isFocusableInTouchMode = true
                searchView.requestFocus()
            }
            // Data
            adapter.items = state.items
            // Every emission jumps to the top, including sort and search changes.
            recyclerView.scrollToPosition(0)
        })
        viewModel.dialogLiveData.observe(viewLifecycleOwner, Observer { dialog ->
            dialog.show(childFragmentManager, null)
        })
        viewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver { directions ->
            findNavController().navigate(directions)
        })
    }
}
