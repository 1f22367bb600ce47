/*
 * Shows the address search confirmation screen in Compose and sends the screen's callbacks, dialog
 * results and navigation requests to one view model. The view model factory comes from the
 * user-scoped injector in onAttach, and the view model is built lazily from it using the
 * navigation argument params, so viewModel must not be read before onAttach has run. The composed
 * screen redraws from the view model's state.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.screen.AddressSearchConfirmationScreen

class AddressSearchConfirmationFragment : DelegatableFragment() {

    /**
     * Set by userScopedInjector.inject in onAttach; reading it earlier throws, so it is only read
     * inside the factory lambda, which runs on the first access to viewModel.
     */
    lateinit var presenterFactory: AddressSearchConfirmationViewModel.Factory

    val args by NavArgsLazy(AddressSearchConfirmationFragmentArgs::class) { requireArguments() }

    val viewModel: AddressSearchConfirmationViewModel by ViewModelLazy(
        AddressSearchConfirmationViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenterFactory.create(args.params) } } },
        { CreationExtras.Empty },
    )

    /**
     * Both delegates reach the view model through lambdas, so this list can be built when the
     * fragment is constructed, before injection sets the factory.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it is released when the
            // fragment's view is destroyed even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state by viewModel.state.collectAsStateLifecycleAware()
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
