/*
 * Shows an address confirmation screen built with Compose inside a fragment, driven by a view
 * model that is created from the navigation arguments. onAttach injects the view model factory
 * from the logged-in user's component. The view model is therefore only read later: in
 * onCreateView or inside the delegate lambdas. The ComposeView renders the view model's state and
 * passes each user action back to it as a method reference. The lifecycle delegates send
 * discard-changes dialog results and navigation events to the same view model.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.navArgs
import com.evrilin.app
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.screen.AddressSearchConfirmationScreen
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

class AddressSearchConfirmationFragment : DelegatableFragment() {

    companion object {
        const val RESULT_ADDRESS_CONFIRMATION = "address_confirmation"
        const val RESULT_CANCEL_ADDRESS_CONFIRMATION = "cancel_address_confirmation"
    }

    @Inject
    lateinit var viewModelFactory: AddressSearchConfirmationViewModel.Factory

    private val args: AddressSearchConfirmationFragmentArgs by navArgs()

    // The view model is created through the assisted factory with the navigation params.
    private val viewModel: AddressSearchConfirmationViewModel by ViewModelLazy(
        AddressSearchConfirmationViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(args.params) } },
    )

    /**
     * Both delegates get the view model through lambdas, so the lazy is not resolved while the
     * fragment is being built. Reading it then would touch the lateinit factory before onAttach
     * and throw.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate { viewModel },
    )

    /**
     * The host must be a LoggedUserScopedActivity, or the cast throws a ClassCastException.
     */
    override fun onAttach(context: Context) {
        // Injection runs after the super call and before any view is created. This keeps
        // viewModelFactory set by the time the view model is first needed.
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity)
            .app()
            .userScopedInjector<UserComponent>()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition is
            // released whenever the view is destroyed, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each new state the view model emits recomposes the screen below.
                val state by viewModel.state.collectAsStateLifecycleAware()
                EvriLinTheme {
                    AddressSearchConfirmationScreen(
                        state = state,
                        onCancelClick = viewModel::onCancelClick,
                        onSendClick = viewModel::onSendClick,
                        onCameraMove = viewModel::onCameraMove,
                        onStartSearch = viewModel::onStartSearch,
                        onBackClick = viewModel::onBackClick,
                    )
                }
            }
        }
    }
}
