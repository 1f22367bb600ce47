/*
 * Shows a template-picking screen as a Compose view inside a fragment and passes the user's
 * actions to a view model. On attach, the fragment gets its dependencies from a user-level Dagger
 * component that the application holds and creates on first use. Its params are read lazily from
 * the navigation params store, and the entry is removed from that store when the fragment is
 * destroyed. The view model is built from the params' pageId and userId, so both the injection and
 * the store entry must exist before the view model is first used.
 */
package com.evrilin.ui.conversation.template.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.evrilin.app
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SelectTemplateFragment : DelegatableFragment() {

    companion object {
        const val RESULT_TEMPLATE = "template"
    }

    /**
     * Set in onAttach, so it is ready before the view model's factory lambda first runs.
     */
    @Inject lateinit var viewModelFactory: SelectTemplateViewModel.Factory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var featureToggles: FeatureToggles

    // Reads the params from the navigation store once and removes them from it when the fragment is destroyed.
    private val params: SelectTemplateFragmentParams by object : ReadOnlyProperty<Any?, Parcelable> {
        // Stays null until a lookup succeeds, so a failed read is tried again on the next access.
        var cached: Parcelable? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): Parcelable {
            if (cached == null) {
                // The observer is registered before the read so the store entry is cleaned up on
                // destroy even if this read fails; it unregisters itself after handling
                // ON_DESTROY.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        val navigationParamsStore = getNavigationParamsStore()
                        if (navigationParamsStore != null) {
                            (navigationParamsStore as MutableMap<String, Parcelable>).remove(getParamsId())
                        }
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast gives null when the entry is missing or has another type, which
                // leads to the exception below.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? SelectTemplateFragmentParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    } as ReadOnlyProperty<Any?, SelectTemplateFragmentParams>

    /**
     * The view model is created on first access and kept in the fragment's viewModelStore, and
     * only that first creation reads params.
     */
    private val viewModel: SelectTemplateViewModel by ViewModelLazy(
        SelectTemplateViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params.pageId, params.userId) } }
    )

    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed(); false },
        NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host activity is a LoggedUserScopedActivity; any other host fails this cast.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider = application as DaggerComponentProvider
        // The user component is shared through the application and created on first use.
        val userComponent = synchronized(UserComponent::class.java) {
            provider.get(UserComponent::class.java)
                ?: application.appComponent.createUserComponentFactory().also {
                    provider.put(UserComponent::class.java, it)
                }
        }
        (userComponent as UserComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view lifecycle is destroyed, not when the view
        // leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // The list is collected with the lifecycle in mind, and each new emission recomposes
            // the screen.
            val items by viewModel.items.collectAsStateLifecycleAware()
            EvriLinTheme {
                SelectTemplateScreen(
                    items = items,
                    onNavigationIconClick = viewModel::onNavigationIconClick,
                    onTemplateClick = viewModel::onTemplateItemClick,
                    onQueryChange = viewModel::onQueryChange,
                    onActionButtonClick = viewModel::onEmptyViewButtonClick,
                    onSecondActionButtonClick = viewModel::onEmptyViewSecondButtonClick
                )
            }
        }
    }
}
