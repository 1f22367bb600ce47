/*
 * Hosts a permissions update screen as a Compose view backed by a view model built from the
 * deeplink parameters. Injection in onAttach must run before the view model is first requested,
 * because its factory uses the injected viewModelFactory. The composable renders the view model's
 * state and sends user callbacks to the view model. Navigation events are observed against the
 * view lifecycle and forwarded to navigate.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.di.userScopedInjector
import com.evrilin.util.EventObserver
import javax.inject.Inject

class UpdateIgPermissionsFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: UpdateIgPermissionsViewModel.Factory

    private val params: UpdateIgPermissionsParams by deeplinkParams()

    /**
     * The factory ignores modelClass and always builds the view model from params, which is why
     * the result is cast unchecked to T.
     */
    private val viewModel: UpdateIgPermissionsViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state by viewModel.state.collectAsState()
                UpdateIgPermissionsScreen(state = state, callbacks = viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // navigation runs against a dead view.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
    }
}
