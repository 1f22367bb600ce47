/*
 * Shows the settings list for one page, chosen by a navigation argument, under a toolbar whose
 * title is the page name. onAttach injects the view-model factory from a user-scoped dependency
 * graph, onCreate passes the page id to the view model, and onViewCreated wires the toolbar and
 * recycler and then observes the view model's items and page name. Item clicks go back to the view
 * model, and a result delegate forwards global actions from an exception dialog to it.
 */
package com.evrilin.ui.settings.base.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.app
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.design.base.decoration.line.LineItemDecoration
import com.evrilin.design.base.decoration.space.SpaceItemDecoration
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.userInjector
import com.evrilin.di.logged.UserComponent
import com.evrilin.domain.entity.Page
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.settings.base.presentation.adapter.PageSettingsAdapter

import javax.inject.Inject

class PageSettingsFragment : DelegatableFragment(R.layout.fragment_page_settings) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * viewModels reads factory lazily, so the injection in onAttach must finish before viewModel
     * is first touched in onCreate.
     */
    private val viewModel: PageSettingsViewModel by viewModels { factory }

    private val args: PageSettingsFragmentArgs by navArgs()
    private val pageId: Page.Id get() = args.pageId

    private lateinit var pageSettingsAdapter: PageSettingsAdapter

    private lateinit var toolbarTitle: TextView
    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host is a LoggedUserScopedActivity; any other host throws a
        // ClassCastException here.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider = application as DaggerComponentProvider
        val componentClass = UserComponent::class.java
        // The user-scoped component is created once and then shared through the provider
        val component = synchronized(componentClass) {
            // Locking on the class object makes the lookup and the put one step for callers that
            // take the same lock, so only the first creates and stores a component and later ones
            // reuse it.
            provider.get(componentClass)
                ?: application.userInjector().also { provider.put(componentClass, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change.
        viewModel.setParams(pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast throws if the layout has no toolbar with this id.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title)
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }
        this.toolbar = toolbar

        val recyclerView = this.view?.findViewById<View>(R.id.recycler) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // A new adapter is built each time the view is created, and the observers registered below
        // refill it.
        pageSettingsAdapter = PageSettingsAdapter(viewModel::onItemClicked)
        recyclerView.adapter = pageSettingsAdapter
        recyclerView.addItemDecoration(LineItemDecoration(recyclerView.context, 1))
        recyclerView.addItemDecoration(SpaceItemDecoration())
        this.recyclerView = recyclerView

        observeResults()
    }

    private fun observeResults() {
        observeItems()
        observePageName()
    }

    private fun observeItems() {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not collect duplicates; null values are skipped and leave the
        // current list shown.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                pageSettingsAdapter.setItems(items)
            }
        }
    }

    private fun observePageName() {
        viewModel.pageName.observe(viewLifecycleOwner) { pageName ->
            if (pageName != null) {
                toolbarTitle.text = pageName
            }
        }
    }

    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            val globalAction = when {
                // API 33 added a type-checked getParcelable; older versions use the untyped call
                // with a safe cast, so a missing key or a wrong type gives null.
                Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(
                    "GLOBAL_EXCEPTION_DIALOG_KEY",
                    GlobalAction::class.java
                )
                else -> @Suppress("deprecation") (bundle.getParcelable(
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                ) as? GlobalAction)
            }
            // A null action is dropped, so the view model is called only when a GlobalAction was
            // found.
            globalAction?.let(viewModel::onGlobalActionPerform)
        },
        NavigationObserverDelegate { viewModel }
    )
}
