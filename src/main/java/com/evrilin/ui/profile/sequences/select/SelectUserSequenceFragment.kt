/*
 * Shows a searchable list of the user's sequences and forwards the user's choice to a view model
 * scoped to the host activity. Dependencies are injected in onAttach, before the view model is
 * first used. Once the view exists, the view model is started with the navigation arguments. After
 * that, three observers drive the screen: one for content state, one for one-off events such as
 * clearing the search query, and one for navigation actions.
 */
package com.evrilin.ui.profile.sequences.select

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.ex.gone
import com.evrilin.ex.hideIme
import com.evrilin.ex.navigate
import com.evrilin.ex.showIme
import com.evrilin.ex.visible
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.HideImeOnScrollListener
import javax.inject.Inject

class SelectUserSequenceFragment : Fragment(R.layout.fragment_edit_sequences) {

    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity rather than this fragment, so the instance and its state are shared
     * with the activity and survive this fragment's view being recreated; the factory is read only
     * on first access, which must come after injection.
     */
    internal val viewModel by activityViewModels<SelectUserSequenceViewModel> { factory }

    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SelectSequenceAdapter
    private lateinit var searchView: SearchView

    private val args: SelectUserSequenceFragmentArgs by navArgs()
    /**
     * Lazy because the callbacks reference viewModel, which cannot be resolved until onAttach has
     * injected the factory.
     */
    private val emptyViewCallbacks by lazy {
        EmptyViewCallbacks(
            viewModel::onEmptyViewButtonClick,
            viewModel::onEmptyViewSmallButtonClick,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        loadingView = view.findViewById(R.id.content_loading)
        emptyView = view.findViewById(R.id.content_error)
        searchView = view.findViewById<SearchView>(R.id.searchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only dismisses the keyboard; filtering already happens on every
                    // text change below.
                    hideIme(this@apply)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke, including deletions down to an empty string, is pushed to
                    // the view model.
                    viewModel.onQueryChanged(newText)
                    return true
                }
            })
            setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    showIme(view.findFocus())
                }
            }
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            // The qualified this is required because inside apply a bare adapter refers to
            // RecyclerView.adapter; the fragment field is kept so observeContent can call
            // setItems.
            this@SelectUserSequenceFragment.adapter = SelectSequenceAdapter(viewModel::onSequenceClick)
            adapter = this@SelectUserSequenceFragment.adapter
            // Disabling item animations makes filtered results replace the list immediately as the
            // query changes.
            itemAnimator = null
            addOnScrollListener(HideImeOnScrollListener())
        }

        // Runs on every view creation, so the activity-scoped view model receives the arguments
        // again after, for example, returning from the back stack.
        viewModel.init(args.pageId, args.cause, args.resultKey)

        observeContent()
        observeEvents()
        observeNavigation()
    }

    private fun observeContent() {
        // Each handled state shows exactly one of the list, progress bar or empty view; any other
        // state leaves the views as they were.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            when (items) {
                is ContentVs.Loading<List<ItemVs>> -> {
                    recyclerView.gone()
                    loadingView.visible()
                    emptyView.gone()
                }

                is ContentVs.Error<List<ItemVs>> -> {
                    // The error content and button callbacks are bound before the empty view is
                    // made visible.
                    emptyView.bindViewState(items.data, emptyViewCallbacks)
                    recyclerView.gone()
                    loadingView.gone()
                    emptyView.visible()
                }

                is ContentVs.Data<List<ItemVs>> -> {
                    adapter.setItems(items.value)
                    recyclerView.visible()
                    loadingView.gone()
                    emptyView.gone()
                }

                else -> Unit
            }
        }
    }

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver<SelectSequenceEvent> {
            when (it) {
                // Passing false as the submit flag clears the text without triggering
                // onQueryTextSubmit.
                SelectSequenceEvent.ClearQuery -> searchView.setQuery("", false)
                else -> Unit
            }
        })
    }

    private fun observeNavigation() {
        // Each navigation action emitted by the view model is handed to the navigate extension.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver<NavigationAction> { navigate(it) })
    }
}
