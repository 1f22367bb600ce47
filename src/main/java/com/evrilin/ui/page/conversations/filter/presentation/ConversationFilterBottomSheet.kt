/*
 * Shows the conversation filter items in a bottom sheet list, sends item clicks to the view model,
 * and reacts to the content, navigation and scroll actions it publishes through LiveData. The
 * fragment is injected in onAttach, so the factory is set before onCreate first reads the view
 * model and hands it the navigation arguments converted with toParams. Once the view exists, the
 * list is set up and the three observers start, all tied to the view lifecycle.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.R
import com.evrilin.common.navigation.navigate
import com.evrilin.design.base.decoration.line.LineItemDecoration
import com.evrilin.di.userScopedInjector
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import javax.inject.Inject

class ConversationFilterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val KEY_CONVERSATION_FILTER = "conversation_filter"
    }

    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has run
     * the injection, or reading the lateinit factory throws.
     */
    internal val viewModel: ConversationFilterViewModel by viewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val args: ConversationFilterBottomSheetArgs by navArgs()

    /**
     * Built on first use; the first callback routes menu item clicks and the second routes manager
     * item clicks to the view model.
     */
    private val itemsAdapter: ConversationFilterAdapter by fastLazy {
        ConversationFilterAdapter(
            { clicked -> viewModel.onMenuItemClicked(clicked) },
            { clicked -> viewModel.onManagerItemClicked(clicked) },
        )
    }

    private lateinit var behavior: BottomSheetBehavior<View>

    private lateinit var itemLayoutManager: LinearLayoutManager

    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the sheet is hosted by any other activity type.
        val activity = requireActivity() as LoggedUserScopedActivity
        activity.userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = args.value.toParams()
        viewModel.setParams(params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_menu_no_header, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior comes from the view's parent, the container the dialog wraps the content
        // in; ScrollToBottom later uses it to expand the sheet.
        behavior = BottomSheetBehavior.from(view.parent as View)

        recyclerView = (this.view?.findViewById<View>(R.id.menu_items_list) as RecyclerView).apply {
            adapter = itemsAdapter
            itemAnimator = null
            itemLayoutManager = LinearLayoutManager(context).also { layoutManager = it }
            addItemDecoration(LineItemDecoration(context, 1))
        }

        observeContent()
        observeNavigation()
        observeActions()
    }

    private fun observeContent() {
        viewModel.content.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                itemsAdapter.setItems(items)
            }
        })
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { directions ->
            navigate(directions)
        })
    }

    private fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                ConversationFilterActions.ScrollToBottom -> {
                    // Index of the last item, for example 4 when the adapter holds 5 items; with
                    // no adapter set it falls back to 0.
                    val count = recyclerView.adapter?.itemCount?.minus(1) ?: 0
                    // Scroll to the last item and expand the sheet once the list has been laid out.
                    recyclerView.post {
                        itemLayoutManager.scrollToPosition(count)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                else -> { /* no-op */ }
            }
        })
    }
}
