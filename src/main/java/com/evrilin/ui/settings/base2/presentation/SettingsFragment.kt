package com.evrilin.ui.settings.base2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware

/**
 * With layout id 0 nothing is inflated from a layout, and onCreateView supplies the whole view.
 */
class SettingsFragment : DelegatableFragment(0) {
    /** The view model's navigation (its callbacks open pages, links, sign-out...) is observed while the view exists. */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(NavigationObserverDelegate { viewModel })
    val params: SettingsParams by deeplinkParams()

    /** Set in onAttach (DaggerAppComponent's injectViewModelFactory). */
    lateinit var viewModelFactory: SettingsViewModel.Factory

    /**
     * The view model is created the first time it is read, not when the fragment is
     * constructed.
     */
    val viewModel: SettingsViewModel by assistedViewModel { viewModelFactory.create(params) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        composeView.setContent {
            val state = viewModel.state.collectAsStateLifecycleAware()
            SettingsScreen(state.value, viewModel)
        }
        return composeView
    }
}
