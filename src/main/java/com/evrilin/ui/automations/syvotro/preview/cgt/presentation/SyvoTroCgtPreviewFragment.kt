/*
 * Fragment that shows the preview screen in Compose, driven by a view model created from injected
 * and deeplink-supplied inputs. In onAttach the user-scoped injector fills the factory. The view
 * model is built lazily on first access, from that factory and the deeplink params. That first
 * access happens only after attach, through the lifecycle delegates or onCreateView. Back presses
 * go to the view model, and a delegate observes its navigation against the view lifecycle. The
 * screen recomposes from state collected with lifecycle awareness.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.evrilin.common.presentation.delegate.DelegatableFragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy

import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.ui.SyvoTroCgtPreviewScreen

class SyvoTroCgtPreviewFragment : DelegatableFragment(0) {

    /**
     * Set only by inject in onAttach, so reading the view model before attach fails on this
     * uninitialized property.
     */
    lateinit var factory: SyvoTroCgtPreviewViewModel.Factory

    /**
     * Lambdas defer reading viewModel and viewLifecycleOwner until the delegates run, because
     * neither is usable while this list is built at construction.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    /**
     * create(params) runs only when viewModelStore holds no instance yet, so params and factory
     * are read once and the same model then survives recreation.
     */
    val viewModel: SyvoTroCgtPreviewViewModel by ViewModelLazy(SyvoTroCgtPreviewViewModel::class, { viewModelStore }, { viewModelFactory { initializer { factory.create(params) } } }, { CreationExtras.Empty })

    val params: SyvoTroCgtPreviewParams by deeplinkParams()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle rather than the fragment, so the composition ends
        // when the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { SyvoTroCgtPreviewScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel) }
    }
}
