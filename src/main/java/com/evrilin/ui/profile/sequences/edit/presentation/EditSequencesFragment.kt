package com.evrilin.ui.profile.sequences.edit.presentation

import adapters.EditSequencesAdapter
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import base.BaseFragment
import base.FragmentFeature
import bindings.FragmentBinding
import app.callbacks.DispatchFunction
import app.callbacks.DispatchLambda
import app.callbacks.FunctionDispatcher
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.common.presentation.menu.PopupMenuItemView
import com.evrilin.widget.EmptyView
import configs.ItemConfig
import app.decor.SpaceOffsetDecoration
import delegates.FragmentDelegate
import delegation.AdapterDelegate
import com.mobile.analytics.Analytics
import editsequences.EditSequencesCallback
import app.ui.misc.EditSequencesClickListener
import app.ui.misc.EditSequencesFunction0
import editsequences.EditSequencesFunction1
import editsequences.EditSequencesMenuItemClickListener
import app.ui.misc.EditSequencesViewModel
import events.EventObserver
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import headers.HeaderDelegate
import hooks.FragmentHook
import app.flow.FunctionObserver
import items.SeqDelegate
import keyboard.hideSoftKeyboard
import app.flow5.FocusChangeListener
import paging.PagingController
import preferences.SettingsRepositoryImpl
import com.evrilin.android.ex.setSupportsChangeAnimations
import sections.SectionDelegate
import app.sequence.selection.ChannelUpdateInput
import files.sort.SortField
import files.sort.SortOptionUtils
import com.evrilin.android.ex.txt as getTextFromResource

class EditSequencesFragment : BaseFragment(R.layout.fragment_edit_sequences) {
  private val params: EditSequencesParams by FragmentDelegate(this, 19)

  val viewModel: EditSequencesViewModel by viewModels(factoryProducer = EditSequencesFunction0(this, 0))

  private val lazyDependency: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, EditSequencesFunction0(this, 2))

  private val features: List<FragmentFeature> = listOf(
    FragmentHook(this, EditSequencesCallback(this, 0)),
    FragmentBinding(this, EditSequencesFunction1(this, 3)),
    FragmentHook(EditSequencesFunction0(this, 3), EditSequencesCallback(this, 19), DispatchLambda(this, 17)))

  override fun getKoinModules(): List<FragmentFeature> = features

  lateinit var factory: ViewModelFactory
  lateinit var analytics: Analytics
  lateinit var titleView: TextView
  lateinit var adapter: EditSequencesAdapter
  lateinit var recyclerView: RecyclerView
  lateinit var errorView: EmptyView
  lateinit var progressBar: ProgressBar
  lateinit var searchMenuItem: MenuItem
  lateinit var searchView: SearchView
  lateinit var sortView: PopupMenuItemView
  lateinit var pagingController: PagingController

  override fun onAttach(context: Context) {
    super.onAttach(context)
    userScopedInjector.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val pageId = params.pageId
    val userId = params.userId
    val showReengageBanner = params.showReengageBanner
    viewModel.pageId = pageId
    viewModel.userId = userId
    viewModel.hasChanges = showReengageBanner
    // The sort choice is stored per page; for page id "42" the key is "42:seq:sortBy". The
    // date-last-used option is passed as the default.
    viewModel.searchQueryState.value = SortOptionUtils.parseOption(
      (viewModel.repository as SettingsRepositoryImpl).storage
          .getString(pageId.asStringId() + ":seq:sortBy"),
      SortOptionUtils.defaultOption(SortField.DATE_LAST_USED))
    viewModel.refreshTrigger.setValue(pageId)

    viewModel.searchQueryInput.setValue(ChannelUpdateInput(pageId, userId))
  }

  override fun onPause() {
    // Closes the keyboard the search field may have opened, so it does not stay on screen after
    // this fragment pauses.
    hideSoftKeyboard(searchView)

    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // toolbar
    val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
    titleView = toolbar.findViewById(R.id.tv_title)
    toolbar.setNavigationOnClickListener(EditSequencesClickListener(this, 0))
    toolbar.setOnMenuItemClickListener(EditSequencesMenuItemClickListener(this, 0))

    searchMenuItem = toolbar.menu.findItem(R.id.action_search)

    sortView = (toolbar.menu.findItem(R.id.action_sort).actionView as PopupMenuItemView).apply {
      setOnClickListener(EditSequencesClickListener(this@EditSequencesFragment, 1))
      setImageResource(R.drawable.ic_sort)
      contentDescription = getTextFromResource(R.string.menu_sort)
      setCallbacks(FunctionDispatcher(this@EditSequencesFragment, 25))
    }

    // search view
    searchView = (this.view?.findViewById<View>(R.id.searchView) as SearchView).apply {
      setOnQueryTextListener(FragmentDelegate(18, this@EditSequencesFragment, this))
      setOnQueryTextFocusChangeListener(FocusChangeListener(this@EditSequencesFragment, 1))
    }

    // recycler view
    recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
      // Item changes never resize the list view itself, so it can skip measuring itself again on
      // each update.
      setHasFixedSize(true)
      setSupportsChangeAnimations(false)

      val sequenceCallback = DispatchFunction(this@EditSequencesFragment, 21)
      val headerConfig = ItemConfig()

      val delegates = arrayOf<AdapterDelegate>(
        HeaderDelegate(headerConfig, 8),
        SeqDelegate(sequenceCallback, 8),
        SectionDelegate(R.layout.item_section_page_group))

      // Inside apply, adapter is the RecyclerView's property; the also stores the same instance in
      // the fragment's field.
      adapter = EditSequencesAdapter(delegates).also { this@EditSequencesFragment.adapter = it }
      h(SpaceOffsetDecoration())
      i(c0_2())
    }

    errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
    progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

    // Scoped to the fragment's lifecycle, not the view's, so its coroutines are cancelled only
    // when the fragment is destroyed.
    pagingController = PagingController(lifecycle.coroutineScope)

    // Bound to the view lifecycle so these observers are removed with the view and are not added
    // twice when the view is recreated.
    viewModel.navigation.observe(viewLifecycleOwner, FunctionObserver(EditSequencesFunction1(this, 2), 3))
    viewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(EditSequencesFunction1(this, 1), 3))
    viewModel.selection.observe(viewLifecycleOwner, EventObserver(EditSequencesFunction1(this, 0)))
  }
}
