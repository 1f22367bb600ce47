/*
 * Shows the mediator results screen as a Compose view whose view model is built from params in the
 * navigation params store. The plugins receive lambdas, so the view model is first built when they
 * call it or when the screen composes. onAttach injects viewModelFactory first, because building
 * the view model before that throws on the lateinit field. The only plugins are back-press
 * handling and navigation observation.
 */
package com.evrilin.ui.automations.results.mediator.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import base.FragmentPlugin
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.EvriLinApplication
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.properties.ReadOnlyProperty
import com.evrilin.di.userScopedInjector
import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId

class AutomationResultsMediatorFragment : BaseFragment(0) {

    lateinit var viewModelFactory: AutomationResultsMediatorViewModel.Factory

    /**
     * The view model lambdas are read only when a plugin calls them, so this list can be built
     * before injection.
     */
    private val plugins: List<FragmentPlugin> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    internal val viewModel: AutomationResultsMediatorViewModel by ViewModelLazy(
        AutomationResultsMediatorViewModel::class,
        { viewModelStore },
        {
            // The factory ignores modelClass and always calls viewModelFactory with params. The
            // unchecked cast is valid only when the requested class is
            // AutomationResultsMediatorViewModel.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Looked up in the params store under the deeplink's paramsId on each access. Throws if that
     * entry is missing.
     */
    internal val params: AutomationResultsMediatorParams by ReadOnlyProperty<AutomationResultsMediatorFragment, AutomationResultsMediatorParams> { _, _ ->
        requireNotNull(paramsId?.let { navigationParamsStore?.get(it) } as? AutomationResultsMediatorParams) // the deeplink navigation stores the params under the link's paramsId (NavigationEx)
    }

    override val lifecycleDelegates: List<FragmentPlugin> get() = plugins

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and comes before onCreateView, which first reads
        // viewModel through setContent.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing the composition when the view lifecycle is destroyed lets a recreated view
            // compose afresh, while the view model lives on in viewModelStore.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { AutomationResultsMediatorScreen(viewModel) }
        }
    }

}
