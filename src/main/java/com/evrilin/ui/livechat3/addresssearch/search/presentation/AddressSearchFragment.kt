/*
 * Hosts the address search screen as a Compose view inside a fragment and connects it to
 * AddressSearchViewModel. The screen's params come from the navigation params store through
 * SendLocationParamsDelegate, and their pageId is handed to the view model factory. The factory is
 * injected in onAttach, so the view model, which is built lazily, must not be touched before then.
 * The Compose content collects the view model's state and proceed flag and forwards each user
 * action to a view model method, while a fragment result listener passes confirmed addresses back
 * to the view model.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat3.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

class AddressSearchFragment : DelegatableFragment() {

    companion object {
        const val RESULT_SEARCH_ADDRESS = "location"
    }

    /**
     * Read on first access and cached by the delegate; that first read also registers removal of
     * the stored params when the fragment is destroyed.
     */
    private val params: SendLocationParams by SendLocationParamsDelegate()

    @Inject
    lateinit var viewModelFactory: AddressSearchViewModel.Factory

    /**
     * Created on first access in this fragment's own ViewModelStore; the factory lambda reads both
     * viewModelFactory and params, so first access must follow injection in onAttach.
     */
    private val viewModel: AddressSearchViewModel by ViewModelLazy(
        AddressSearchViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params.pageId) } }
    )

    /**
     * The observer is given a lambda instead of the view model, because this list is built during
     * construction, before viewModelFactory has been injected.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel }
    )

    /**
     * Throws ClassCastException if the host activity is not a LoggedUserScopedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed along with the
            // fragment's view rather than on window detach.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Both flows are collected in a lifecycle-aware way, and each new value recomposes
                // the screen.
                val state = viewModel.state.collectAsStateLifecycleAware()
                val isProceedButtonEnabled = viewModel.proceedEnabled.collectAsStateLifecycleAware()

                EvriLinTheme {
                    AddressSearchScreen(
                        state = state.value,
                        proceedEnabled = isProceedButtonEnabled.value,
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
        observeSearchAddressConfirmation()
    }

    private fun observeSearchAddressConfirmation() {
        // The request key and the bundle key are the same string, and both must match what the
        // confirming screen sets.
        setFragmentResultListener("address_confirmation") { _, bundle ->
            val data = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("address_confirmation", RecentLocationBo::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("address_confirmation") as? RecentLocationBo
            }
            // A missing or mismatched result is ignored and does not reach the view model.
            if (data != null) {
                viewModel.onSearchAddressConfirmationResult(data)
            }
        }
    }
}
