/*
 * Shows a list of sequences that the user ticks to add or remove, with search and a sort submenu
 * in the toolbar. The fragment is a thin view layer. It forwards back, toolbar, search and row
 * clicks to EditSequencesViewModel, then re-renders from its toolbar, content and failure streams.
 * Loading starts in onCreate from the deeplink params. Views are looked up in onViewCreated before
 * any observer is attached. Each toolbar state rebuilds the sort submenu, and sortItems maps the
 * clicked item ids back to sort fields.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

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
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.ApiError
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.bindText
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.hideIme
import com.evrilin.ui.YouAreViewerDialogFragment
import com.evrilin.ui.profile.sequences.edit.presentation.adapter.EditSequencesAdapter
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.google.android.material.snackbar.Snackbar
import com.mobile.analytics.Analytics

class EditSequencesFragment : BaseFragment(R.layout.fragment_edit_sequences) {
  private val params: EditSequencesParams by deeplinkParams()

  /**
   * Created lazily on first access through factory, which onAttach has injected by then; onCreate
   * is the first reader.
   */
  val viewModel: EditSequencesViewModel by viewModels { factory }

  /** Back first closes an open search, else returns the selection (edit_seqs); its navigation is observed while the view exists. */
  override val delegates = listOf(
    BackPressedDelegate(false) { viewModel.onBackPressed() },
    NavigationObserverDelegate { viewModel },
  )

  /** Set in onAttach (EditSequencesFragment_MembersInjector writes these). */
  lateinit var factory: ViewModelFactory
  lateinit var analytics: Analytics
  lateinit var titleView: TextView
  lateinit var adapter: EditSequencesAdapter
  lateinit var recyclerView: RecyclerView
  lateinit var errorView: EmptyView
  lateinit var progressBar: ProgressBar
  lateinit var searchMenuItem: MenuItem
  lateinit var sortMenuItem: MenuItem
  lateinit var searchView: SearchView

  /** The sort field of each row of the sort menu, in menu order (from the last toolbar state). */
  private var sortItems: List<SortBy?> = emptyList()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Must fill factory before onCreate, where the lazy viewModel delegate first reads it; an
    // earlier read would hit an uninitialized lateinit.
    userScopedInjector.inject(this)
  }

  /**
   * Loading starts here rather than in onViewCreated, so it runs once per fragment instance, not
   * again each time the view is recreated.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model restores the page's saved sort order (key "<page id>:seq:sortBy") itself.
    viewModel.loadSequences(params.pageId, params.userId, params.showReengageBanner)
  }

  override fun onPause() {
    // Hides any keyboard the search field opened before the fragment leaves the foreground; relies
    // on onViewCreated having already set searchView.
    hideIme(searchView)

    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // toolbar
    val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
    titleView = toolbar.findViewById(R.id.tv_title)
    toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    // Sort rows are added with ids Menu.FIRST + index, so subtracting Menu.FIRST gives their index
    // into sortItems; e.g. the third row, Menu.FIRST + 2, maps to sortItems[2], and an id outside
    // the list gives null through getOrNull. The sort item itself only opens its submenu, and
    // every click is reported as handled.
    toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.action_search -> viewModel.onSearchButtonClicked()
        R.id.action_sort -> Unit
        else -> viewModel.onMenuItemClicked(sortItems.getOrNull(item.itemId - Menu.FIRST))
      }
      true
    }
    searchMenuItem = toolbar.menu.findItem(R.id.action_search)
    sortMenuItem = toolbar.menu.findItem(R.id.action_sort)

    // search view
    searchView = (this.view?.findViewById<View>(R.id.searchView) as SearchView).apply {
      setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Submitting only drops focus from the field; filtering has already followed each change
        // through onQueryTextChange, and a null text is sent as "".
        override fun onQueryTextSubmit(query: String?): Boolean {
          clearFocus()
          return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
          viewModel.onQueryChanged(newText.orEmpty())
          return true
        }
      })
    }

    // recycler view
    recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
      setHasFixedSize(true)
      setSupportsChangeAnimations(false)
      // The adapter is also kept in a field so bindContent can hand it new rows; row clicks go to
      // onSequenceClick.
      adapter = EditSequencesAdapter(::onSequenceClick, InfoBannerCallbacks()).also { this@EditSequencesFragment.adapter = it }
    }

    errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
    progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

    // Observers are tied to viewLifecycleOwner, so they end with the view and are registered again
    // for a new view instead of holding old widgets.
    viewModel.toolbarState.observe(viewLifecycleOwner) { bindToolbar(it) }
    viewModel.sequencesState.observe(viewLifecycleOwner) { bindContent(it) }
    viewModel.selectSequenceFailed.observe(viewLifecycleOwner, EventObserver { (isAddFail, error) -> onSelectFailed(isAddFail, error) })
  }

  /** The row reports the checkbox state before the click, so a click toggles it (the view model tracks the add or remove). */
  private fun onSequenceClick(sequence: com.evrilin.data.api.dto.SequenceSpecDto, isChecked: Boolean) {
    viewModel.onSelectedSequence(params.pageId, params.userId, sequence, !isChecked)
  }

  /** A forbidden change shows the viewer dialog, an expired session signs out, anything else a snackbar naming the failed add or remove. */
  private fun onSelectFailed(isAddFail: Boolean, error: Throwable) {
    when (error) {
      // Unauthorized and Forbidden are matched by equality as single values; any other throwable,
      // including other ApiErrors, falls through to the snackbar.
      ApiError.Unauthorized -> navigate(GlobalNavigationAction.Logout)
      ApiError.Forbidden -> YouAreViewerDialogFragment().show(childFragmentManager, "dialog_forbidden")
      else -> Snackbar.make(
        requireView(),
        resources.getText(if (isAddFail) R.string.add_to_sequence_failed else R.string.remove_from_sequence_failed),
        Snackbar.LENGTH_SHORT,
      ).show()
    }
  }

  private fun bindContent(content: ContentVs<List<ItemVs>>) {
    progressBar.isVisible = content is ContentVs.Loading
    recyclerView.isVisible = content is ContentVs.Data
    errorView.isVisible = content is ContentVs.Error
    // Exactly one view is visible per state. Rows are replaced only on Data, so the list keeps its
    // last rows while hidden; the error view's buttons call back into the view model.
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
    if (vs.searchVisible) {
      titleView.gone()
      searchView.visible()
      // The search view is expanded when shown and collapsed before it is hidden, so its state
      // follows searchVisible.
      searchView.onActionViewExpanded()
    } else {
      titleView.visible()
      titleView.bindText(vs.title)
      searchView.onActionViewCollapsed()
      searchView.gone()
    }
    searchMenuItem.isVisible = !vs.searchVisible
    // A missing menu list counts as empty, which still clears the submenu below.
    val items = vs.overflowMenuItems.orEmpty()
    // Rows whose value is not a SortBy stay as null, keeping each index aligned with its menu
    // position; clicking one sends null to onMenuItemClicked.
    sortItems = items.map { it.value as? SortBy }
    sortMenuItem.subMenu?.let { menu ->
      menu.clear()
      // Each id is Menu.FIRST plus the index, the inverse of the subtraction in the click
      // listener; e.g. index 0 gets Menu.FIRST.
      items.forEachIndexed { index, item ->
        menu.add(Menu.NONE, Menu.FIRST + index, index, item.label.getText(requireContext()))
      }
    }
  }
}
