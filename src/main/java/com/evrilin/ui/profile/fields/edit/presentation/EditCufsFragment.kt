/*
 * A thin binder for EditCufsViewModel. onAttach injects analytics and the view model factory;
 * onCreate hands the params to the view model and registers result listeners and back handling;
 * onViewCreated finds the views and observes three LiveData streams for content, toolbar and
 * navigation. The sort submenu is rebuilt from each toolbar state, and its item ids map by index
 * back to the cached sortItems list.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.showIme
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.bindText
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.base.trackSortCufsMenuClicked
import com.evrilin.ui.profile.fields.edit.presentation.adapter.EditCufsAdapter
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import javax.inject.Inject

/**
 * The contact's (or a bulk action's) custom fields in their folders, with search and sort.
 * Picking a field opens its editor, whose result comes back under "edit_cuf_from_cufs".
 */
class EditCufsFragment : Fragment(R.layout.fragment_edit_cufs) {

    @Inject
    lateinit var analytics: Analytics

    /**
     * The viewModels delegate below reads this factory, so it must be injected before viewModel is
     * first touched, which onAttach does ahead of onCreate.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Its pageId, cause and resultKey go to the view model in onCreate; pageId and cause are
     * reused for the sort analytics call.
     */
    val params: EditCufsParams by deeplinkParams()

    val viewModel by viewModels<EditCufsViewModel> { factory }

    lateinit var toolbarTitle: TextView
    lateinit var searchView: SearchView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortMenuItem: MenuItem
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    lateinit var emptyView: EmptyView
    lateinit var emptyStateLatch: ProgressTimeLatch

    /**
     * Created on first use in onViewCreated; LazyThreadSafetyMode.NONE skips synchronization, so
     * it must only be read from one thread.
     */
    val cufsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EditCufsAdapter(viewModel::onCufFolderClick, viewModel::onCufClick)
    }

    private val emptyViewCallbacks by lazy(LazyThreadSafetyMode.NONE) {
        EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick)
    }

    /** The sort rows of the last toolbar state, in menu order. */
    private var sortItems: List<SortBy?> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate, because onCreate reads viewModel, whose lazy
        // creation needs factory.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setParams(params.pageId, params.cause, params.resultKey)
        // An edited CufBo comes back from the field editor under this key; if the bundle holds no
        // CufBo under it, nothing is forwarded.
        setFragmentResultListener(EDIT_CUF_RESULT_KEY) { key, bundle ->
            BundleCompat.getParcelable(bundle, key, CufBo::class.java)?.let(viewModel::onCustomFieldEdited)
        }
        setFragmentResultListener(GLOBAL_EXCEPTION_DIALOG_KEY) { key, bundle ->
            BundleCompat.getParcelable(bundle, key, GlobalAction::class.java)?.let(viewModel::onGlobalActionPerform)
        }
        // The callback is tied to this fragment's lifecycle; up = false lets the view model tell
        // system back apart from the toolbar's up arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed(up = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbarTitle = toolbar.findViewById(R.id.tv_title)
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed(up = true) }
        searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        sortMenuItem = toolbar.menu.findItem(R.id.action_sort)
        // Every click returns true. Any id other than search or sort belongs to a sort row added
        // in bindToolbar with id Menu.FIRST + index, so subtracting Menu.FIRST gives the index
        // into sortItems: the third row has id Menu.FIRST + 2 and picks sortItems[2], and
        // out-of-range ids give null through getOrNull.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_search -> viewModel.onSearchButtonClicked()
                // The sort item only opens its submenu, so its click is just logged.
                R.id.action_sort -> analytics.trackSortCufsMenuClicked(params.pageId, params.cause.toUserId())
                else -> viewModel.onMenuItemClicked(sortItems.getOrNull(item.itemId - Menu.FIRST))
            }
            true
        }

        searchView = view.findViewById<SearchView>(R.id.searchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.onQueryChanged(newText)
                    return true
                }
            })
            setOnQueryTextFocusChangeListener { focused, hasFocus ->
                if (hasFocus) showIme(focused.findFocus())
            }
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            adapter = cufsAdapter
        }
        loadingView = view.findViewById(R.id.content_loading)
        emptyView = view.findViewById(R.id.content_error)
        emptyStateLatch = ProgressTimeLatch(scope = viewLifecycleOwner.lifecycleScope)

        // Observing with viewLifecycleOwner stops these bindings when the view is destroyed and
        // restarts them with the next view.
        viewModel.state.observe(viewLifecycleOwner, Observer(::bindContent))
        viewModel.toolbarState.observe(viewLifecycleOwner, Observer(::bindToolbar))
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
    }

    /**
     * Loading goes through the latch's start and the other states through stop, so the latch
     * decides when each block runs.
     */
    private fun bindContent(vs: ContentVs<List<ItemVs>>) {
        when (vs) {
            is ContentVs.Data -> emptyStateLatch.stop {
                loadingView.gone()
                recyclerView.visible()
                emptyView.gone()
                // The list keeps its scroll position across the swap.
                val scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                cufsAdapter.setItems(vs.value)
                scrollState?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
            }
            is ContentVs.Loading -> emptyStateLatch.start {
                loadingView.visible()
                recyclerView.gone()
                emptyView.gone()
            }
            is ContentVs.Error -> emptyStateLatch.stop {
                emptyView.bindViewState(vs.data, emptyViewCallbacks)
                loadingView.gone()
                recyclerView.gone()
                emptyView.visible()
                // Emptying the adapter means an error state keeps no rows from the last data.
                cufsAdapter.setItems(emptyList())
            }
        }
    }

    private fun bindToolbar(vs: ToolbarVs) {
        // While search is open the title is hidden.
        if (vs.searchVisible) {
            toolbarTitle.gone()
        } else {
            toolbarTitle.bindText(vs.title)
        }
        if (vs.searchVisible) {
            searchView.visible(animate = true)
            searchView.onActionViewExpanded()
        } else {
            searchView.onActionViewCollapsed()
        }
        // The search button is hidden while search is open.
        searchMenuItem.isVisible = !vs.searchVisible

        // No overflow rows clear the sort menu.
        val items = vs.overflowMenuItems.orEmpty()
        // Values that are not SortBy become null entries, which keeps indices aligned with menu
        // rows; picking such a row passes null to onMenuItemClicked.
        sortItems = items.map { it.value as? SortBy }
        // If the sort item has no submenu, sortItems is still updated but no rows are added.
        sortMenuItem.subMenu?.let { menu ->
            menu.clear()
            // Row ids start at Menu.FIRST and each row's order equals its index; the click handler
            // relies on both to map a row back to sortItems.
            items.forEachIndexed { index, item ->
                menu.add(Menu.NONE, Menu.FIRST + index, index, item.label.getText(requireContext()))
            }
        }
    }

    private companion object {
        const val EDIT_CUF_RESULT_KEY = "edit_cuf_from_cufs"
        const val GLOBAL_EXCEPTION_DIALOG_KEY = "GLOBAL_EXCEPTION_DIALOG_KEY"
    }
}
