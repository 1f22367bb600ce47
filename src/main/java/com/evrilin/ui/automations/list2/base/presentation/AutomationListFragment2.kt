/*
 * Shows the automation list as a Compose UI inside a fragment, built from parameters read through
 * deeplinkParams. The view model is created lazily by an injected factory, so injection in
 * onAttach must happen before anything reads viewModel. The composition collects the view model's
 * state, bottom sheet and dialog flows and passes them, with the view model itself, to
 * AutomationListScreen. The view model's observation runs only between onStart and onStop.
 */
package com.evrilin.ui.automations.list2.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as FragmentDelegate

class AutomationListFragment2 : BaseFragment(0) {

    private val params: AutomationListParams by deeplinkParams()

    /**
     * The injector sets this in onAttach; if viewModel is read before then, the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelFactory: AutomationListViewModel2.Factory

    private val viewModel: AutomationListViewModel2 by ViewModelLazy(
        AutomationListViewModel2::class,
        { viewModelStore },
        {
            // Ignores modelClass and always builds from params; since it is tied to the fragment's
            // viewModelStore, it runs once per store, not per view.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * The delegate receives a lambda, so building this list during construction does not create
     * the view model before injection.
     */
    private val fragmentDelegates: List<FragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel },
    )

    override val lifecycleDelegates: List<FragmentDelegate> get() = fragmentDelegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle is destroyed, not on window detach, so
        // flow collection stops with the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            val state by viewModel.state.collectAsState()
            val bottomSheet by viewModel.bottomSheet.collectAsState()
            val dialog by viewModel.dialog.collectAsState()
            AutomationListScreen(state, bottomSheet, dialog, viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // The view model observes the page's cached automations and folders and the repository's
        // data validity until onStop.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
