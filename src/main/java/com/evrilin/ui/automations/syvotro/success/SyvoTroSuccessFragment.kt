/*
 * Hosts the success screen as a Compose view inside a fragment. Injection in onAttach supplies the
 * factory, and the view model is then built lazily from params held in the navigation params
 * store. Its state feeds SyvoTroSuccessScreen, while back presses and navigation events reach the
 * same view model through lifecycle plugins.
 */
package com.evrilin.ui.automations.syvotro.success

import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import base.FragmentPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.EvriLinApplication
import kotlin.properties.ReadOnlyProperty
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate

class SyvoTroSuccessFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach, so reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: SyvoTroSuccessViewModel.Factory
    /**
     * The factory lambda runs only on first access and reads both the factory and params then. A
     * missing or mistyped params entry throws IllegalArgumentException from requireNotNull.
     */
    val viewModel: SyvoTroSuccessViewModel by ViewModelLazy(
            SyvoTroSuccessViewModel::class,
            { viewModelStore },
            { viewModelFactory { initializer { viewModelFactory.create(params) } } },
            { CreationExtras.Empty }
    )

    // Read from the params store under the deeplink's paramsId
    private val params: SyvoTroSuccessParams by ReadOnlyProperty<SyvoTroSuccessFragment, SyvoTroSuccessParams> { _, _ ->
        requireNotNull(paramsId?.let { navigationParamsStore?.get(it) } as? SyvoTroSuccessParams) // the deeplink navigation stores the params under the link's paramsId (NavigationEx)
    }

    /**
     * Plugins get lambdas, not instances, so viewModel and viewLifecycleOwner resolve only when
     * used.
     */
    override val lifecycleDelegates: List<FragmentPlugin> = listOf(
            BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
            NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SyvoTroSuccessScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel)
        }
    }
}
