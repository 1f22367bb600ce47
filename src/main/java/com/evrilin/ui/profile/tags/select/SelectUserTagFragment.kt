/*
 * Shows a searchable list of tags and lets the user pick one or create one, using a view model
 * shared with the host activity. Injection in onAttach supplies the factory. onViewCreated then
 * binds the views, routes search text and list clicks to the view model, calls init with the
 * navigation arguments and starts observing. Content states decide which of the list, spinner and
 * error view is visible. One-shot events clear the query, and navigation actions are passed to
 * navigate.
 */
package com.evrilin.ui.profile.tags.select

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.userInjector
import com.evrilin.ex.gone
import com.evrilin.ex.hideIme
import com.evrilin.ex.navigate
import com.evrilin.ex.showIme
import com.evrilin.ex.visible
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.HideImeOnScrollListener
import javax.inject.Inject

class SelectUserTagFragment : Fragment(R.layout.fragment_edit_tags) {

    /**
     * Set by the user injector in onAttach, which runs before onViewCreated first reads viewModel.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with
     * anything else in the activity that asks for this type.
     */
    internal val viewModel: SelectUserTagViewModel by activityViewModels { factory }

    private val args by navArgs<SelectUserTagFragmentArgs>()

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SelectTagsAdapter

    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView

    private lateinit var searchView: SearchView
    /**
     * Lazy because the bound method references read viewModel when they are created. Building them
     * at construction would run before injection, while factory is still unset.
     */
    private val emptyViewCallbacks by lazy {
        EmptyViewCallbacks(
            viewModel::onEmptyViewButtonClick,
            viewModel::onEmptyViewSmallButtonClick,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as AppCompatActivity).app().userInjector().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }

        loadingView = requireView().findViewById(R.id.content_loading)
        emptyView = requireView().findViewById(R.id.content_error)
        searchView = requireView().findViewById<SearchView>(R.id.searchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    hideIme(this@apply)
                    // Only the keyboard is hidden here, since filtering already follows each text
                    // change.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each edit goes to the view model, including the empty string after the field
                    // is cleared.
                    viewModel.onQueryChanged(newText)
                    return true
                }
            })

            setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // The keyboard is requested for the focused inner field rather than the
                    // SearchView container.
                    showIme(view.findFocus())
                }
            }
        }
        recyclerView = requireView().findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            // Also kept in the field, because observeContent assigns items to it.
            adapter = SelectTagsAdapter(
                viewModel::onCreateTagClick,
                viewModel::onTagClick,
            ).also { this@SelectUserTagFragment.adapter = it }
            // Without an item animator, changes from replacing the items are not animated.
            itemAnimator = null
            addOnScrollListener(HideImeOnScrollListener())
        }

        // Runs on every view creation, including when the fragment returns from the back stack,
        // while the activity-scoped view model keeps its earlier state.
        viewModel.init(args)

        observeContent()
        observeEvents()
        observeNavigation()
    }

    private fun observeContent() {
        // Each state shows exactly one of the list, spinner and error view and hides the other
        // two.
        viewModel.items.observe(viewLifecycleOwner) { vs ->
            when (vs) {
                is ContentVs.Data -> {
                    adapter.items = vs.value

                    recyclerView.visible()
                    loadingView.gone()
                    emptyView.gone()
                }
                is ContentVs.Loading -> {
                    recyclerView.gone()
                    loadingView.visible()
                    emptyView.gone()
                }
                is ContentVs.Error -> {
                    // Binds the error content before the view is shown, so its buttons reach the
                    // view model through emptyViewCallbacks.
                    emptyView.bindViewState(vs.data, emptyViewCallbacks)

                    recyclerView.gone()
                    loadingView.gone()
                    emptyView.visible()
                }
            }
        }
    }

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            if (event == SelectTagEvent.ClearQuery) {
                // Passing false avoids a submit, but SearchView still reports the change, so
                // onQueryTextChange sends the empty query to the view model.
                searchView.setQuery("", false)
            }
        })
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { action ->
            navigate(action)
        })
    }

}
