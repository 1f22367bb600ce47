package com.evrilin.ui.profile.tags.select.presentation

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import base.BaseMviFragment as BaseFragment
import com.evrilin.R
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.setSupportsChangeAnimations
import com.evrilin.android.ex.visible
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.bindText
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.profile.tags.select.presentation.adapter.SelectTagsAdapter
import com.evrilin.widget.EmptyView
import com.mobile.analytics.AnalyticsTracker

/**
 * Lets the user pick tags for a user on one page. The nav args (page, cause, result key) are copied
 * into the view model in onCreate.
 */
class SelectUserTagFragment : BaseFragment(R.layout.fragment_edit_tags) {

    /** Set in onAttach (the fields the generated SelectUserTagFragment_MembersInjector writes). */
    lateinit var factory: ViewModelProvider.Factory

    lateinit var analytics: AnalyticsTracker

    lateinit var marketingAnalytics: MarketingAnalytics

    val viewModel: SelectUserTagViewModel by viewModels { factory }
    private val args by navArgs<SelectUserTagFragmentArgs>()

    /** The sort field of each row of the sort menu, in menu order (from the last toolbar state). */
    private var sortItems: List<SortBy?> = emptyList()

    /** Back first closes an open search; the view model's navigation (back, the result, pro dialog) is observed while the view exists. */
    override val delegates = listOf(
        BackPressedDelegate(false) { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel },
    )

    lateinit var titleView: TextView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortMenuItem: MenuItem
    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var errorView: EmptyView

    lateinit var adapter: SelectTagsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model restores the page's saved sort order and starts loading from these.
        viewModel.setParams(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).run {
            titleView = findViewById(R.id.tv_title)
            setNavigationOnClickListener { viewModel.onBackPressed() }
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_search -> viewModel.onSearchButtonClicked()
                    R.id.action_sort -> Unit
                    else -> viewModel.onMenuItemClicked(sortItems.getOrNull(item.itemId - Menu.FIRST))
                }
                // Every menu click counts as handled.
                true
            }
            searchMenuItem = menu.findItem(R.id.action_search)
            sortMenuItem = menu.findItem(R.id.action_sort)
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
                    viewModel.onQueryChanged(newText.orEmpty())
                    return false
                }
            })
        }
        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            setSupportsChangeAnimations(false)
            adapter = SelectTagsAdapter(viewModel::onCreateTagClick, viewModel::onTagClick)
                .also {
                    // Kept so the content observer can replace the items.
                    this@SelectUserTagFragment.adapter = it
                }
        }
        viewModel.toolbarState.observe(viewLifecycleOwner) { bindToolbar(it) }
        viewModel.items.observe(viewLifecycleOwner) { bindContent(it) }
    }

    /** Exactly one of the loading, list and error views is visible for any content state. */
    private fun bindContent(content: ContentVs<List<ItemVs>>) {
        loadingView.isVisible = content is ContentVs.Loading
        recyclerView.isVisible = content is ContentVs.Data
        errorView.isVisible = content is ContentVs.Error
        when (content) {
            is ContentVs.Data -> {
                adapter.setItems(content.value)
                // Every new list (sort and search changes too) starts at the top.
                recyclerView.scrollToPosition(0)
            }
            is ContentVs.Error -> errorView.bindViewState(
                content.data,
                EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
            )
            ContentVs.Loading -> Unit
        }
    }

    /** While search is open the title and the search icon hide; the sort menu lists the state's rows. */
    private fun bindToolbar(vs: ToolbarVs) {
        if (vs.searchVisible) {
            titleView.gone()
            searchView.visible()
            searchView.onActionViewExpanded()
        } else {
            titleView.visible()
            titleView.bindText(vs.title)
            searchView.onActionViewCollapsed()
            searchView.gone()
        }
        searchMenuItem.isVisible = !vs.searchVisible
        val items = vs.overflowMenuItems.orEmpty()
        sortItems = items.map { it.value as? SortBy }
        sortMenuItem.subMenu?.let { menu ->
            menu.clear()
            items.forEachIndexed { index, item ->
                menu.add(Menu.NONE, Menu.FIRST + index, index, item.label.getText(requireContext()))
            }
        }
    }
}
