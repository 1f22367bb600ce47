/*
 * Shows the address search screen in Compose, feeding the view model's state and proceedEnabled
 * flows into AddressSearchScreen and routing every screen callback to a view model method.
 * Injection in onAttach supplies the factory that the lazy view model needs, and the page id comes
 * from the deeplink params. Confirmation results that arrive under address_confirmation are
 * forwarded to the view model as a RecentLocationBo.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.android.ex.parcelable
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

class AddressSearchFragment : DelegatableFragment() {

    private val params: SendLocationParams by deeplinkParams()

    /**
     * Set by userScopedInjector in onAttach; any read before that throws, because the property is
     * lateinit.
     */
    lateinit var presenter: AddressSearchViewModel.Factory

    /**
     * Uses the fragment's own viewModelStore, and the factory lambda runs only on the first read
     * of viewModel, building the model from presenter with params.pageId.
     */
    val viewModel: AddressSearchViewModel by ViewModelLazy(
        AddressSearchViewModel::class,
        { viewModelStore },
        { createViewModelFactory { presenter.create(params.pageId) } },
    )

    /**
     * The lambda defers reading viewModel, so building this list at construction does not run the
     * factory before onAttach.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must stay ahead of any read of viewModel, since the view model factory dereferences
        // presenter.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition
            // ends when the view is destroyed even if the fragment survives on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state = viewModel.state.collectAsStateLifecycleAware()
                val proceedEnabled = viewModel.proceedEnabled.collectAsStateLifecycleAware()
                EvriLinTheme {
                    AddressSearchScreen(
                        state = state.value,
                        proceedEnabled = proceedEnabled.value,
                        onQueryChange = viewModel::onQueryChange,
                        onQueryClear = viewModel::onQueryClear,
                        onSuggestionClick = viewModel::onSuggestionClick,
                        onRecentClick = viewModel::onRecentLocationClick,
                        onRecentDeleteClick = viewModel::onRecentLocationDeleteClick,
                        onFindOnMapClick = viewModel::onFindOnMapClick,
                        onProceedClick = viewModel::onProceedClick,
                        onBackClick = viewModel::onBackClick,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener receives the request key as key, so the parcelable is read under that same
        // key; a null result leaves the view model untouched.
        setFragmentResultListener("address_confirmation") { key, result ->
            result.parcelable<RecentLocationBo>(key)?.let { viewModel.onSearchAddressConfirmationResult(it) }
        }
    }
}
