/*
 * Shows a Compose address search screen whose view model is built for the page id carried in
 * navigation params. The params are read lazily from the navigation store and are removed from it
 * when the fragment is destroyed. Injection in onAttach has to come before the first use of
 * viewModel, because the factory lambda reads viewModelFactory. An address confirmation arriving
 * as a fragment result is forwarded to the view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.evrilin.app
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat3.conversation.presentation.location.base.presentation.SendLocationParams
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AddressSearchFragment : DelegatableFragment() {

    // Reads the params from the navigation store and drops them once the fragment is destroyed.
    private val params: SendLocationParams by object : ReadOnlyProperty<Any?, SendLocationParams> {
        // Holds the params after the first successful lookup, so later reads skip the store.
        private var cached: SendLocationParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): SendLocationParams {
            if (cached == null) {
                // The observer is registered on first access, so the store entry is cleaned up for
                // this fragment's lifetime.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Only destruction matters here; removing the entry then stops the params
                        // from outliving the fragment.
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        val store = getNavigationParamsStore()
                        if (store != null) {
                            (store as MutableMap<String, Parcelable>).remove(getParamsId())
                        }
                        // Unregisters itself so the cleanup runs once.
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast gives null when the entry is missing or has another type, which
                // makes the next line throw.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? SendLocationParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }

    @Inject
    lateinit var viewModelFactory: AddressSearchViewModel.Factory

    /**
     * Created on first access using params.pageId, so both injection and the params entry must
     * already be in place.
     */
    private val viewModel: AddressSearchViewModel by ViewModelLazy(
        AddressSearchViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params.pageId) } }
    )

    /**
     * The delegate gets a lambda, so building this list does not yet create the view model.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a LoggedUserScopedActivity.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider: DaggerComponentProvider = application
        // Reuses the cached user component or creates and caches a new one.
        val component = synchronized(UserComponent::class.java) {
            provider.get(UserComponent::class.java)
                ?: application.createUserComponent().also { provider.put(UserComponent::class.java, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle rather than the fragment, so a
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Both flows are read as Compose state, so each new value recomposes the screen.
                val state by viewModel.state.collectAsStateLifecycleAware()
                val proceedEnabled by viewModel.proceedEnabled.collectAsStateLifecycleAware()
                EvriLinTheme {
                    AddressSearchScreen(
                        state = state,
                        proceedEnabled = proceedEnabled,
                        onQueryChange = viewModel::onQueryChange,
                        onQueryClear = viewModel::onQueryClear,
                        onSuggestionClick = viewModel::onSuggestionClick,
                        onProceedClick = viewModel::onProceedClick,
                        onBackClick = viewModel::onBackClick
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchAddressConfirmation()
    }

    private fun observeSearchAddressConfirmation() {
        // The request key and the bundle key are the same string, so the sender must use it for
        // both.
        setFragmentResultListener("address_confirmation") { _, bundle ->
            val location = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("address_confirmation", AddressSearchResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("address_confirmation") as? AddressSearchResult
            }
            // A missing or wrongly typed result is ignored without reaching the view model.
            if (location != null) {
                viewModel.onSearchAddressConfirmationResult(location)
            }
        }
    }

    companion object {
        const val RESULT_SEARCH_ADDRESS = "location"
    }
}
