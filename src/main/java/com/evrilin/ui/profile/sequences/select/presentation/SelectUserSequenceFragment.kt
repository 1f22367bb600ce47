/*
 * Shows a searchable, sortable list of sequences from which the user picks one, and passes every
 * user action to SelectUserSequenceViewModel. Injection in onAttach must come before onCreate,
 * because the view model is built lazily from the injected factory and onCreate at once gives it
 * the navigation arguments. Once the view exists, two observers tied to the view lifecycle push
 * toolbar state and list content back into the widgets. The sort submenu is rebuilt from each
 * toolbar state, and sortItems keeps the row order so that a click's id maps back to its sort
 * field.
 */
package com.evrilin.ui.profile.sequences.select.presentation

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import base.BaseMviFragment as BaseFragment
import com.evrilin.R
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.setSupportsChangeAnimations
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.bindText
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.profile.sequences.select.presentation.adapter.SelectSequenceAdapter
import com.evrilin.widget.EmptyView
import com.mobile.analytics.AnalyticsTracker

class SelectUserSequenceFragment : BaseFragment(R.layout.fragment_edit_sequences) {

    /** Set in onAttach (the fields the generated SelectUserSequenceFragment_MembersInjector writes). */
    lateinit var navigator: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    lateinit var titleView: TextView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortMenuItem: MenuItem
    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var errorView: EmptyView
    lateinit var adapter: SelectSequenceAdapter

    /**
     * Built on first access with the injected navigator as its factory, so nothing may read it
     * before onAttach has run inject.
     */
    val viewModel: SelectUserSequenceViewModel by viewModels { navigator }

    private val args by navArgs<SelectUserSequenceFragmentArgs>()

    /** The sort field of each row of the sort menu, in menu order (from the last toolbar state). */
    private var sortItems: List<SortBy?> = emptyList()

    /** Back first closes an open search; the view model's navigation (back, the result) is observed while the view exists. */
    override val delegates = listOf(
        BackPressedDelegate(false) { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including after recreation, so the view model gets the
        // page id, cause and result key each time.
        viewModel.setParams(args.pageId, args.cause, args.resultKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        titleView = toolbar.findViewById<TextView>(R.id.tv_title)
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        sortMenuItem = toolbar.menu.findItem(R.id.action_sort)
        // Sort rows get the ids Menu.FIRST + index (see bindToolbar), so subtracting Menu.FIRST
        // gives back the index. Menu.FIRST is 1, so the third row has id 3 and maps to
        // sortItems[2]. An index past the end of the list, or a row whose value is not a SortBy,
        // reaches the view model as null. Every click is reported as handled.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_search -> viewModel.onSearchButtonClicked()
                // Tapping the sort item only opens its submenu; the chosen row arrives later as
                // its own click.
                R.id.action_sort -> Unit
                else -> viewModel.onMenuItemClicked(sortItems.getOrNull(menuItem.itemId - Menu.FIRST))
            }
            true
        }

        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each text change has already sent the query to the view model, so submitting only
            // drops focus.
            override fun onQueryTextSubmit(query: String?): Boolean {
                search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty query.
                viewModel.onQueryChanged(newText.orEmpty())
                return true
            }
        })
        searchView = search

        // Inside apply, a bare adapter means the RecyclerView's own property, so the fragment
        // field is set through the qualified this first and then read into the list.
        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            setSupportsChangeAnimations(false)
            this@SelectUserSequenceFragment.adapter = SelectSequenceAdapter(viewModel::onSequenceClick)
            adapter = this@SelectUserSequenceFragment.adapter
        }

        // Both observers follow viewLifecycleOwner, so they stop once the view is destroyed.
        viewModel.toolbarState.observe(viewLifecycleOwner) { bindToolbar(it) }
        viewModel.items.observe(viewLifecycleOwner) { bindContent(it) }
    }

    private fun bindContent(content: ContentVs<List<ItemVs>>) {
        // Exactly one of the loading, list and error views is visible for any state.
        loadingView.isVisible = content is ContentVs.Loading
        recyclerView.isVisible = content is ContentVs.Data
        errorView.isVisible = content is ContentVs.Error
        // Data hands the rows to the adapter, and Error fills the empty view with the view model's
        // two button handlers. Loading needs nothing beyond the visibility set above.
        when (content) {
            is ContentVs.Data -> adapter.setItems(content.value)
            is ContentVs.Error -> errorView.bindViewState(
                content.data,
                EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
            )
            ContentVs.Loading -> Unit
        }
    }

    /** While search is open the title and the search icon hide; the sort menu lists the state's rows. */
    private fun bindToolbar(vs: ToolbarVs) {
        // Expanding the SearchView gives it focus. Collapsing it also clears its query text.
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
        // A null overflowMenuItems gives an empty submenu. sortItems is replaced in the same pass
        // that rebuilds the rows, so index i and the row with id Menu.FIRST + i describe the same
        // item. If subMenu is null, no rows are added, but sortItems is still replaced.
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
