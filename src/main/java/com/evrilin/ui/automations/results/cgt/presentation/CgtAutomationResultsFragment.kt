/*
 * Hosts a Compose screen for automation results, backed by a view model built from deeplink params
 * and an injected factory. The view model is created lazily on first access, and its factory reads
 * fields that are only set in onAttach, so it must not be touched earlier. Lifecycle delegates
 * handle back press, navigation and system permissions, and each is given lambdas, never values,
 * for the view model and prefs.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.data.prefs.AppPrefs
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

class CgtAutomationResultsFragment : DelegatableFragment(0) {
    lateinit var viewModelFactory: CgtAutomationResultsViewModel.Factory

    lateinit var appPrefs: AppPrefs

    /**
     * The list is built while the fragment is constructed, before injection, so the view model and
     * appPrefs are passed as lambdas and are not read here.
     */
    private val plugins: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
        SystemPermissionsDelegate(appPrefsProvider = { appPrefs }, viewModelProvider = { viewModel })
    )

    /**
     * The instance lives in this fragment's viewModelStore, so it survives configuration changes;
     * the initializer calls the injected factory with params only when no stored instance exists.
     */
    val viewModel: CgtAutomationResultsViewModel by ViewModelLazy(CgtAutomationResultsViewModel::class, { viewModelStore }, { viewModelFactory { initializer { viewModelFactory.create(params) } } }, { CreationExtras.Empty })

    /**
     * Read through the deeplinkParams delegate and used once, when the view model is first
     * created.
     */
    val params: CgtAutomationResultsParams by deeplinkParams()

    /**
     * Returns the same plugins list on every call, so DelegatableFragment always sees the same
     * three delegate instances.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> get() = plugins

    /**
     * viewModelFactory and appPrefs are lateinit and assigned only here, so reading them before
     * onAttach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than when the
            // view detaches, so it follows the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // State is collected in a lifecycle-aware way, and each new value recomposes the
                // screen, which also receives the view model itself.
                CgtAutomationResultsScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel)
            }
        }
    }
}
