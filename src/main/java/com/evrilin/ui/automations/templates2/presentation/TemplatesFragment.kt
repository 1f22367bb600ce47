/*
 * Hosts the templates Compose screen in a fragment. onAttach injects viewModelFactory, and
 * viewModel is created lazily from it with params from DeeplinkParamsDelegate, so injection must
 * come before the first viewModel access. The view renders TemplatesScreen with the view model's
 * collected state.
 */
package com.evrilin.ui.automations.templates2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy

import com.evrilin.app
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity

import javax.inject.Inject

internal class TemplatesFragment : DelegatableFragment() {

    /**
     * The first read throws if the navigation params store has no matching entry.
     */
    val params by DeeplinkParamsDelegate(this)

    @Inject
    lateinit var viewModelFactory: TemplatesViewModel.Factory
    /**
     * Scoped to this fragment's ViewModelStore; factoryProducer runs on first access, so
     * viewModelFactory must be injected by then.
     */
    val viewModel: TemplatesViewModel by ViewModelLazy(
        TemplatesViewModel::class,
        storeProducer = ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider { viewModelFactory.create(params) }
    )

    /**
     * The lambda defers viewModel access until the delegate invokes it.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel }
    )

    /**
     * The host activity must be a LoggedUserScopedActivity, or the cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity)
            .app()
            .userScopedInjector()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                // Disposes the composition when the view tree's lifecycle owner, the fragment's
                // view lifecycle, is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EvriLinTheme {
                        val state by viewModel.state.collectAsState()
                        TemplatesScreen(state, viewModel)
                    }
                }
            }
    }
}
