/*
 * Screen for editing one user's tags on a page. It starts the load once per fragment instance and
 * shows loading, list or error from tagsState. It turns each toolbar state into a title, a search
 * field and a sort submenu. Row clicks, search text and menu picks go to the view model with
 * params.pageId and params.userId. Failures return as events and become dialogs, snackbars or a
 * logout. onAttach must inject factory before anything touches viewModel, and onViewCreated fills
 * every view field before registering the observers that use them.
 */
package com.evrilin.ui.profile.tags.edit.presentation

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
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import base.BaseMviFragment as BaseFragment
import com.evrilin.R
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.setSupportsChangeAnimations
import com.evrilin.android.ex.visible
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.ApiError
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.bindText
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.hideIme as hideKeyboard
import com.evrilin.ui.YouAreViewerDialogFragment
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.presentation.adapter.EditTagsAdapter
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.google.android.material.snackbar.Snackbar
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.event.Automation
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import timber.log.Timber

class EditTagsFragment : BaseFragment(R.layout.fragment_edit_tags) {

    /** Set in onAttach (the fields the generated EditTagsFragment_MembersInjector writes). */
    lateinit var factory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    lateinit var marketingAnalytics: MarketingAnalytics

    /**
     * Its pageId and userId go into every load, create and select call made here.
     */
    private val params: EditTagsParams by deeplinkParams()

    /**
     * Created lazily on first access through factory, so nothing may read it before onAttach has
     * run.
     */
    val viewModel: EditTagsViewModel by viewModels { factory }

    /** Back first closes an open search, else returns the selection; the view model's navigation is observed while the view exists. */
    override val delegates = listOf(
        BackPressedDelegate(false) { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel },
    )

    /**
     * These are all set in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var searchView: SearchView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortMenuItem: MenuItem
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var errorView: EmptyView
    lateinit var adapter: EditTagsAdapter

    /** The sort field of each row of the sort menu, in menu order (from the last toolbar state). */
    private var sortItems: List<SortBy?> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, after onAttach has injected factory, so the load is not repeated when
        // only the view is recreated.
        viewModel.loadTags(params.pageId, params.userId)
    }

    override fun onPause() {
        // The keyboard the search field may have opened does not outlive the screen.
        hideKeyboard(searchView)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        titleView = toolbar.findViewById(R.id.tv_title)
        // The toolbar's up arrow takes the same view model path as the back button.
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        // Submenu rows get ids Menu.FIRST + index, so subtracting Menu.FIRST recovers the index
        // into sortItems: the third row has id 3 and maps to sortItems[2]. Any id outside that
        // range passes null. Every item is reported as handled.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_search -> viewModel.onSearchButtonClicked()
                // The sort item only opens its submenu; its rows arrive in the else branch.
                R.id.action_sort -> Unit
                else -> viewModel.onMenuItemClicked(sortItems.getOrNull(item.itemId - Menu.FIRST))
            }
            true
        }
        searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        sortMenuItem = toolbar.menu.findItem(R.id.action_sort)

        searchView = (this.view?.findViewById<View>(R.id.searchView) as SearchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submit only drops focus, because filtering already happened on each text
                    // change.
                    clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each keystroke, and clearing the field, sends the whole query; a null text
                    // becomes the empty string.
                    viewModel.onQueryChanged(newText.orEmpty())
                    return true
                }
            })
        }

        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            setSupportsChangeAnimations(false)
            // Inside apply, the bare adapter is the RecyclerView's. The also call stores the same
            // instance in the fragment field that bindContent fills.
            adapter = EditTagsAdapter(::onCreateTagClick, ::onTagClick).also { this@EditTagsFragment.adapter = it }
        }
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // Bound to the view lifecycle, so the observers go with the view.
        viewModel.toolbarState.observe(viewLifecycleOwner) { bindToolbar(it) }
        viewModel.tagsState.observe(viewLifecycleOwner) { bindContent(it) }
        // Each event carries whether the failed call was an add, along with its error.
        viewModel.selectTagFailed.observe(viewLifecycleOwner, EventObserver { (addTag, error) -> onSelectTagFailed(addTag, error) })
        // A newly created tag is selected for the user at once, as if its row had been tapped
        // while unselected.
        viewModel.createTagSuccess.observe(viewLifecycleOwner, EventObserver { viewModel.onSelectedTag(params.pageId, params.userId, it, true) })
        viewModel.createTagFailed.observe(viewLifecycleOwner, EventObserver(::onCreateTagFailed))
    }

    /** Clearing the query resets the search filter before the new tag arrives (the view model tracks the creation). */
    private fun onCreateTagClick(tagName: String) {
        // The second argument submits the empty query as well, so onQueryTextSubmit also clears
        // focus.
        searchView.setQuery("", true)
        viewModel.createTag(params.pageId, tagName)
    }

    /** The row reports whether the tag is selected now, so a click toggles it (the view model tracks the add or remove). */
    private fun onTagClick(tag: TagSpecWithState, isSelected: Boolean) {
        // Rebuilt as a UserTagDto from the spec's id and name. A row that is selected now sends
        // false, so the tag is removed.
        viewModel.onSelectedTag(params.pageId, params.userId, UserTagDto(tag.tag.id, tag.tag.name), !isSelected)
    }

    private fun onSelectTagFailed(addTag: Boolean, error: Throwable) {
        // Only Forbidden and Unauthorized get their own handling; any other error shows a short
        // snackbar worded for add or for remove.
        when (error) {
            ApiError.Forbidden -> YouAreViewerDialogFragment().show(childFragmentManager, "dialog_forbidden")
            ApiError.Unauthorized -> navigate(GlobalNavigationAction.Logout)
            else -> Snackbar.make(
                requireView(),
                resources.getText(if (addTag) R.string.add_tag_failed else R.string.remove_tag_failed),
                Snackbar.LENGTH_SHORT,
            ).show()
        }
    }

    /** A bad request carrying a spec is the tag limit: tracked and shown as the limit dialog. */
    private fun onCreateTagFailed(error: Throwable) {
        when (error) {
            // Unlike a failed select, Forbidden here gives a long snackbar rather than the viewer
            // dialog.
            ApiError.Forbidden -> Snackbar.make(requireView(), resources.getText(R.string.dialog_forbidden_request_title), Snackbar.LENGTH_LONG).show()
            ApiError.Unauthorized -> navigate(GlobalNavigationAction.Logout)
            is ApiError.BadRequest -> {
                Timber.w(error, "BadRequest: create tag")
                // A BadRequest without a spec is only logged, and the user sees nothing.
                if (error.info?.spec != null) {
                    analytics.track(Automation.NeedProToCreateTagEvent(params.pageId.toAccountIdParam(), params.userId.toSubIdParam()))
                    TagsLimitReachedDialogFragment().show(childFragmentManager, "dialog_error")
                }
            }
            else -> Snackbar.make(requireView(), resources.getText(R.string.create_tag_failed), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun bindContent(content: ContentVs<List<ItemVs>>) {
        // Exactly one of the three views is visible for each state.
        progressBar.isVisible = content is ContentVs.Loading
        recyclerView.isVisible = content is ContentVs.Data
        errorView.isVisible = content is ContentVs.Error
        when (content) {
            is ContentVs.Data -> adapter.setItems(content.value)
            is ContentVs.Error -> errorView.bindViewState(
                content.data,
                EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
            )
            // Loading keeps the adapter's last items, hidden behind the progress bar.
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
            // The title is rebound only while search is closed; while search is open the old text
            // stays hidden.
            titleView.bindText(vs.title)
            searchView.onActionViewCollapsed()
            searchView.gone()
        }
        searchMenuItem.isVisible = !vs.searchVisible
        // Missing menu items give an empty sort menu and an empty sortItems.
        val items = vs.overflowMenuItems.orEmpty()
        // Rows whose value is not a SortBy become null, and clicking one sends null to the view
        // model.
        sortItems = items.map { it.value as? SortBy }
        // The submenu is cleared and rebuilt on each toolbar state, so rows never pile up. Without
        // a submenu, sortItems still changes but no rows exist.
        sortMenuItem.subMenu?.let { menu ->
            menu.clear()
            items.forEachIndexed { index, item ->
                menu.add(Menu.NONE, Menu.FIRST + index, index, item.label.getText(requireContext()))
            }
        }
    }
}
