/*
 * Shows the new-automation screen in Compose, rendering the view model's state and passing the
 * view model itself as the screen's callbacks. The view model is built by an injected factory from
 * params read out of the fragment's arguments. A navigation delegate observes the same view model.
 */
package com.evrilin.ui.automations.newautomation.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import base.ComposeFragment
import base.FragmentPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import kotlin.properties.ReadOnlyProperty

class NewAutomationFragment : ComposeFragment() {

    lateinit var viewModelFactory: NewAutomationViewModel.Factory

    /**
     * Reads the Parcelable stored in the arguments under the property's own name, so the caller
     * must put it under the key params; missing arguments or a null entry throw.
     */
    internal val params: NewAutomationParams by ReadOnlyProperty<Fragment, NewAutomationParams> { fragment, property ->
        requireNotNull(fragment.requireArguments().getParcelable(property.name))
    }

    /**
     * The factory lambda reads viewModelFactory, which is set in onAttach, so the view model must not be
     * touched before attach.
     */
    private val viewModel: NewAutomationViewModel by ViewModelLazy(
        NewAutomationViewModel::class,
        { viewModelStore },
        {
            // Ignores modelClass and always builds the view model from params; the unchecked cast
            // holds because ViewModelLazy only asks for NewAutomationViewModel.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * The delegate gets lambdas, so viewModel and viewLifecycleOwner are read only when it uses
     * them, not while the fragment is constructed.
     */
    private val sections: List<FragmentPlugin> = listOf(
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun plugins(): List<FragmentPlugin> {
        return sections
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes Content whenever the state flow emits.
        val segment by viewModel.state.collectAsState()
        NewAutomationScreen(
            state = segment,
            callbacks = viewModel,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }
}
