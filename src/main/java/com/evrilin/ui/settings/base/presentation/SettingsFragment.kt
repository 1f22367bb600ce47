/*
 * Shows the settings list in a RecyclerView and passes page and item clicks, plus navigation
 * events, between the view and SettingsViewModel. onAttach injects the view model factory.
 * onCreate then creates the view model and starts it observing, so injection must come first.
 * onViewCreated wires up the toolbar, the adapter and the item decorations, then subscribes to the
 * item list and to navigation events, both tied to the view's lifecycle.
 */
package com.evrilin.ui.settings.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.ex.navigate
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.ui.settings.base.presentation.adapter.SettingsAdapter
import com.evrilin.util.EventObserver
import com.evrilin.widget.adapter.decoration.Decoration
import com.evrilin.widget.adapter.decoration.line.LineItemDecoration
import com.evrilin.widget.adapter.decoration.space.SpaceItemDecoration
import com.mobile.analytics.Analytics
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    /**
     * This is created lazily through the injected factory, so nothing may read vm before onAttach
     * has run the injection.
     */
    private val vm: SettingsViewModel by viewModels { factory }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var settingsAdapter: SettingsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation icon moves up one level in the nav graph.
        toolbar = requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The adapter must be assigned before observePages runs, because that observer writes
            // into settingsAdapter, which is a lateinit.
            settingsAdapter =
                SettingsAdapter(vm::onPageItemClicked, vm::onItemClicked).also { this.adapter = it }
            // Both decorations share this lookup from an adapter position to that item's
            // decoration. It gives null for any position outside the current items.
            val itemProvider: (Int) -> Decoration? = { position: Int ->
                settingsAdapter.items.getOrNull(position)?.decoration
            }
            addItemDecoration(LineItemDecoration(context, 1, itemProvider))
            addItemDecoration(SpaceItemDecoration(itemProvider))
        }
        observePages()
        observeNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of vm, so it depends on the factory injected in onAttach.
        vm.startObserve()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a LoggedUserScopedActivity. Any other host makes this cast
        // throw ClassCastException.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        userInjector(application).inject(this)
    }

    private fun observePages() {
        // A null list is ignored, so the adapter keeps the items it already had.
        vm.listOfVsItems.observe(viewLifecycleOwner) { settings ->
            if (settings != null) settingsAdapter.setItems(settings)
        }
    }

    private fun observeNavigation() {
        // Each NavigationAction that EventObserver delivers goes to the navigate extension.
        vm.navigation.observe(viewLifecycleOwner, EventObserver<NavigationAction> { navigate(it) })
    }
}
