/*
 * Shows the privacy preferences screen, whose view model is built by a factory taken from a
 * feature component. onAttach gets that component from the application, creating and caching it on
 * first use, and stores its factory. viewModel is created lazily through the factory, so it must
 * not be read before onAttach has run. Content reads the view model's state and passes it, with
 * the view model, to ContentLoadedView.
 */
package com.evrilin.ui.consent.presentation.preferences

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import cm.BaseFragment
import cm.PageItem
import com.evrilin.android.ex.ActivityExtensions
import dm.PrivacyInfoPageItem
import em.PrivacyPreferencesPageItem
import gy.ContentLoadedView
import gy.PrivacyPreferencesViewModel
import ma.collectAsState
import p40.BaseActivity
import qr.FeatureComponent
import sa.appComponent
import sa.evriLinApplication

class PrivacyPreferencesFragment : BaseFragment() {

    /**
     * Assigned in onAttach; if viewModel is first read before that, the lateinit read throws.
     */
    lateinit var viewModelFactory: ActivityExtensions

    /**
     * The factory lambda runs only when viewModel is first read, not when the fragment is
     * constructed.
     */
    private val viewModel by viewModels<PrivacyPreferencesViewModel> { viewModelFactory }
    /**
     * Each entry gets lambdas rather than values, so the view model, activity, context and view
     * lifecycle owner are read only when an item calls them.
     */
    private val items: List<PageItem> =
        listOf(
            PrivacyInfoPageItem(this) { viewModel },
            PrivacyPreferencesPageItem(this) { requireActivity() },
            PrivacyInfoPageItem({ viewModel }, { requireContext() }, { viewLifecycleOwner })
        )

    override val pages: List<PageItem>
        get() = items

    @Composable
    override fun Content() {
        val state = viewModel.viewState.collectAsState()

        val data = state.value

        ContentLoadedView(data = data, viewModel = viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = evriLinApplication(requireActivity() as BaseActivity)
        val componentClass = FeatureComponent::class.java
        // The feature component is created once per application and cached there
        val component = synchronized(componentClass) {
            // Locking on the Class object makes the lookup and the put one step for callers that
            // lock on it, so one component is created.
            var cached = application.getComponent(componentClass)
            if (cached == null) {
                cached = appComponent(application).componentFactory().createFeatureComponent()
                application.putComponent(componentClass, cached)
            }
            cached
        }
        viewModelFactory = (component as FeatureComponent).viewModelFactory()
    }
}
