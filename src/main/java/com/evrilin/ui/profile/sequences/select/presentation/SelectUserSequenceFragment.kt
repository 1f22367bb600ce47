package com.evrilin.ui.profile.sequences.select.presentation

import files.sort.SortField
import files.sort.SortOptions
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.flow.ItemDelegate
import app.channels.navigation.ChannelTabsList
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.common.presentation.menu.PopupMenuItemView
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.evrilin.widget.EmptyView
import app.sequences.select.ContentError
import app.sequences.select.ContentLoading
import app.sequences.select.ContentSpecs
import app.sequences.select.OpenEditSequence
import app.sequences.select.SelectSequenceEvent
import app.sequences.select.SelectSequenceViewState
import app.sequences.select.SelectUserSequenceFragmentArgs
import app.sequences.select.SelectUserSequenceFragmentDirections
import app.sequences.select.SelectUserSequenceViewModel
import kn.BaseFragment
import kn.FragmentDelegate
import kotlin.LazyThreadSafetyMode
import app.ui.state.ViewModelDelegate
import app.discard.BackPressDelegate
import pa0.AnalyticsTracker
import app.decor.SpaceOffsetDecoration
import com.evrilin.android.ex.setSupportsChangeAnimations
import app.inbox.PreferencesImpl
import label.PageGroupSectionItem

class SelectUserSequenceFragment : BaseFragment(R.layout.fragment_edit_sequences) {

    lateinit var navigator: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    lateinit var titleView: TextView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortButton: PopupMenuItemView
    lateinit var searchView: SearchView
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var errorView: EmptyView
    lateinit var adapter: ChannelTabsList

    val viewModel: SelectUserSequenceViewModel by viewModels { navigator }

    private val args by navArgs<SelectUserSequenceFragmentArgs>()

    /**
     * Built on first use without locking, so it must only be read from the main thread.
     */
    val sortMenuItems by lazy(LazyThreadSafetyMode.NONE) { SortField.values().toList() }

    override val delegates: List<FragmentDelegate> = listOf(
        ViewModelDelegate(this) { viewModel },
        BackPressDelegate(this) { findNavController().navigateUp() },
        ViewModelDelegate({ viewModel }, { requireContext() }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val pageId = args.pageId
        val cause = args.cause
        val resultKey = args.resultKey
        // The arguments are copied into the view model before the loaders start, so no result is
        // produced without them.
        model.pageId = pageId
        model.resultKey = resultKey
        model.cause = cause
        // The key is scoped per page, so each page remembers its own sort choice.
        val sortKey = "${pageId.asStringId()}:seq:sortBy"
        val preferences = model.preferences as PreferencesImpl
        // The stored string goes to parse together with a date-last-used option as the second
        // argument.
        model.sortOption.value = SortOptions.parse(
            preferences.storage.getString(sortKey),
            SortOptions.of(SortField.DATE_LAST_USED)
        )
        model.pageSequencesLoader.load(pageId)
        model.userSequencesLoader.load(pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        titleView = toolbar.findViewById<TextView>(R.id.tv_title)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_search -> {
                    searchView.isVisible = true
                    searchView.requestFocus()
                    true
                }
                else -> false
            }
        }

        toolbar.menu.findItem(R.id.action_search).also { searchMenuItem = it }

        val sortMenuItem = toolbar.menu.findItem(R.id.action_sort)
        sortButton = (sortMenuItem.actionView as PopupMenuItemView).apply {
            setOnClickListener { viewModel.onSortClick() }
            setImageResource(R.drawable.ic_sort)
            contentDescription = context.getString(R.string.menu_sort)
            setCallbacks { viewModel.onSortOptionSelected(it) }
        }

        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView

        val search = this.view?.findViewById<View>(R.id.searchView) as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is passed on as an empty string.
                viewModel.onQueryChange(newText.orEmpty())
                return true
            }
        })
        // The search icon hides while the field has focus; a submit clears focus and brings it
        // back.
        search.setOnQueryTextFocusChangeListener { _, hasFocus -> searchMenuItem.isVisible = !hasFocus }
        searchView = search

        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            setSupportsChangeAnimations(false)

            // The adapter is kept in the fragment property as well, because onStateReceived fills
            // it through that property.
            this@SelectUserSequenceFragment.adapter = ChannelTabsList(
                ItemDelegate(viewModel::onSequenceClick, 13),
                PageGroupSectionItem(R.layout.item_section_page_group)
            )
            adapter = this@SelectUserSequenceFragment.adapter
            h(SpaceOffsetDecoration())
            i(c0_2())
        }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are attached fresh on recreation.
        viewModel.events.observe(viewLifecycleOwner) { onEventReceived(it) }
        viewModel.state.observe(viewLifecycleOwner) { onStateReceived(it) }
    }

    private fun onEventReceived(event: SelectSequenceEvent) {
        when (event) {
            is OpenEditSequence -> {
                // The tracked event depends on the cause the screen was opened with; that same
                // cause goes to the edit screen.
                when (args.cause) {
                    SelectSequenceCause.SEND_CONTENT -> analytics.trackSendContentSelectSequenceFromListEvent()
                    SelectSequenceCause.DEFAULT -> analytics.trackEditSelectSequenceFromListEvent()
                    else -> {}
                }

                val dir = SelectUserSequenceFragmentDirections.actionEditSelectUserSequenceToEditUserSequence(event.spec, args.cause)
                findNavController().navigate(dir)
            }
        }
    }

    private fun onStateReceived(state: SelectSequenceViewState) {
        val content = state.content

        // Exactly one of the loading, list and error views is visible for any content state.
        loadingView.isVisible = content is ContentLoading
        recyclerView.isVisible = content is ContentSpecs
        errorView.isVisible = content is ContentError

        // The adapter only changes on a specs state, so its items stay as they were while loading
        // or showing an error.
        if (content is ContentSpecs) {
            adapter.setItems(content.specs)
        }
    }
}
