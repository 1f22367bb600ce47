/*
 * Shows the paywall as a Compose bottom sheet driven by an injected view model. onAttach injects
 * the factory, and the lazy view model is built from that factory on its first read. The
 * navigation delegate forwards the model's navigation events to navigate, observed against the
 * view lifecycle owner. Content renders the screen from the model's state.
 */
package com.evrilin.ui.globalaction.pro.paywall

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.ComposeDelegatableBottomSheetDialogFragment
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.di.userScopedInjector
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

class PaywallBottomSheetDialogFragment : ComposeDelegatableBottomSheetDialogFragment() {

    private val params: PaywallParams by ReadOnlyProperty<Fragment, PaywallParams> { fragment, property ->
        @Suppress("DEPRECATION")
        fragment.requireArguments().getParcelable<PaywallParams>(property.name)!!
    }

    /**
     * Set in onAttach (injection). It must be set before viewModel is first read, because the
     * view model comes from it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access through the injected factory.
     */
    private val viewModel: PaywallBottomSheetViewModel by ViewModelLazy(
        PaywallBottomSheetViewModel::class,
        { viewModelStore },
        { factory },
    )

    /**
     * Both lambdas delay reading viewModel and viewLifecycleOwner, because neither is ready when
     * this list is built: the factory is not injected yet and no view exists.
     */
    override val lifecycleDelegates = listOf(
        NavigationObserverFragmentDelegate({ viewModel }, { viewLifecycleOwner }) { navigate(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes Content whenever the model's state changes.
        PaywallBottomSheetScreen(viewModel.state.collectAsState().value, viewModel)
    }
}
