/*
 * Hosts a Compose screen and renders the view model's state inside the app theme. The view model
 * is injected by a screen component built from the deeplink params. Back presses and navigation
 * events reach the view model through the lifecycle delegates, which read it only when they fire.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.common.navigation.deeplinkParams

class TaltaRoFragment : BaseFragment(0) {

    lateinit var viewModel: TaltaRoViewModel
    private val params: TaltaRoParams by deeplinkParams()

    /**
     * The lambdas read `viewModel` only when invoked. It is assigned in onAttach, and reading it
     * before then throws UninitializedPropertyAccessException.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is assigned before the base class
        // does its own attach work. Reading params here to create the component is its first
        // access.
        userScopedInjector.taltaRoScreenComponent().create(params).inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as this view's lifecycle and is disposed when that
            // ends, while the fragment and its view model may outlive it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EvriLinTheme {
                    TaltaRoScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel)
                }
            }
        }
    }
}
