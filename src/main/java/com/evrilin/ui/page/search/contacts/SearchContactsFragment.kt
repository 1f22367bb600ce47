/*
 * Screen that searches the contacts of one page. Query text, submits and focus changes from a
 * SearchView go to SearchContactsViewModel, and its state LiveData is pushed into a RecyclerView
 * adapter. onAttach injects dependencies by hand from a FeatureComponent cached on the
 * application, so presenter and analytics are set before the view model or any view is touched.
 * onViewCreated binds the views and the coroutine launcher, which the click delegates rely on.
 */
package com.evrilin.ui.page.search.contacts

import analytics.Analytics

import args.ArgsLazy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2

import callbackdelegate.CallbackDelegate

import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.AnalyticsMapper
import com.evrilin.android.ex.ActivityExtensions
import com.evrilin.domain.entity.Page
import com.evrilin.widget.EmptyView
import com.mobile.analytics.generated.Audience

import component.ComponentUtils

import coroutine.CoroutineLauncher

import feature.FeatureComponent

import fragmentdelegate.DelegateFragment
import fragmentdelegate.FragmentDelegate

import holder.ApplicationHolder

import insets.InsetsUtils

import itemdelegate.ItemDelegate

import producerdelegate.ProducerDelegate

import searchadapter.SearchContactsAdapter

import searchcontacts.SearchContactsArgs
import searchcontacts.SearchContactsViewModel

class SearchContactsFragment : DelegateFragment(R.layout.fragment_search_contacts) {

    /**
     * Serves as the view-model factory and is assigned in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ActivityExtensions

    lateinit var analytics: Analytics

    /**
     * Parsed lazily from the fragment's Bundle on first access, and requireArguments throws if no
     * arguments were set.
     */
    private val args by ArgsLazy(SearchContactsArgs::class) { requireArguments() }
    private val pageId: Page.Id get() = args.pageId

    /**
     * Created on the first read of value, which must come after onAttach has set presenter.
     */
    private val viewModel: Lazy<SearchContactsViewModel> = viewModels { presenter }
    private val viewModel_: SearchContactsViewModel get() = viewModel.value

    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorView: EmptyView

    /**
     * Bound in onViewCreated, and the delegate callbacks below launch through it.
     */
    private lateinit var scope: CoroutineLauncher
    private lateinit var adapter: SearchContactsAdapter

    /**
     * Both delegates forward their events to the view model as coroutines started on scope.
     */
    override val delegates: List<FragmentDelegate> = listOf(
        ProducerDelegate(this) { scope.launch { viewModel_.onNumberClicked() } },
        CallbackDelegate(this) { v -> scope.launch { viewModel_.onSubscriberClicked(v) } },
    )

    /**
     * The activity must implement ApplicationHolder, or the cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application: EvriLinApplication =
            ComponentUtils.application(requireActivity() as ApplicationHolder)
        // The class object is also the lock below, so two fragments attaching at once cannot build
        // and cache two separate components.
        val componentClass = FeatureComponent::class.java
        // Reuses the component cached in the application or creates and caches it.
        val featureComponent = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: ComponentUtils.appComponent(application).featureComponentBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        } as FeatureComponent

        presenter = featureComponent.activityExtensions()
        analytics = featureComponent.parent.analyticsProvider.get()
    }

    override fun onPause() {
        e_2.s(this, searchView)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts throw if the layout lacks these ids or holds views of other types.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        analytics.track(Audience.SearchCancelledEvent(AnalyticsMapper.toAccountIdParam(pageId)))
        // The navigation icon hands off to the activity's back handling.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The adapter set inside apply belongs to the RecyclerView, and also stores it in the
        // fragment field so the state observer can reach it.
        recyclerView = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = SearchContactsAdapter(
                ItemDelegate({ item ->
                    e_2.s(this@SearchContactsFragment, this)
                    // Each row click passes the clicked item to the view model.
                    viewModel_.onItemClicked(item)
                }, 2)
            ).also { this@SearchContactsFragment.adapter = it }
            itemAnimator = null
            i(a0_2())
            InsetsUtils.applyInsets(this, 10, 13)
        }
        errorView = (this.view?.findViewById<View>(R.id.content_error) as EmptyView).apply {
            InsetsUtils.applyInsets(this, 10, 13)
        }
        progressBar = (this.view?.findViewById<View>(R.id.content_loading) as ProgressBar).apply {
            InsetsUtils.applyInsets(this, 10, 13)
        }

        // Coroutines launched here follow the fragment's lifecycle, not the view's.
        scope = CoroutineLauncher(lifecycle.coroutineScope)

        searchView = (this.view?.findViewById<View>(R.id.searchView) as SearchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Clearing focus on submit also fires the focus listener below with false, and
                // returning true marks the event handled.
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel_.onSearchCompleted(query)
                    clearFocus()
                    return true
                }

                // Runs for each change of the text, not only on submit.
                override fun onQueryTextChange(query: String): Boolean {
                    viewModel_.onSearchQueryChanged(query)
                    return true
                }
            })
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                viewModel_.onSearchFocusChanged(hasFocus)
            }
            // Gaining focus here reports true to the focus listener.
            requestFocus()
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and each emitted
        // state is handed to the adapter's setItems.
        viewModel_.state.observe(viewLifecycleOwner) { state -> adapter.setItems(state) }
    }
}
