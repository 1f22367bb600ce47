/*
 * Hosts a Compose screen whose state and event handling live in a view model built by an injected
 * factory from deeplink parameters. Lifecycle delegates send back presses, discard-changes results
 * and navigation events to that view model. A fragment result carrying a SyvoTroAction becomes a
 * continue-with-draft or start-fresh call. The view model is created lazily, so injection in
 * onAttach must finish before anything reads it.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.android.ex.parcelable
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.syvotro.cgt.presentation.ui.SyvoTroCgtScreen

class SyvoTroCgtFragment : DelegatableFragment(0) {
    /**
     * Each delegate reaches the view model through a lambda, so building this list during
     * construction does not create the view model before injection.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    private val params by deeplinkParams<SyvoTroCgtParams>()

    lateinit var dependencies: SyvoTroCgtViewModel.Factory

    /**
     * The factory lambda runs on first access and reads dependencies, so touching viewModel before
     * onAttach hits the uninitialized lateinit and throws.
     */
    private val viewModel by viewModels<SyvoTroCgtViewModel> { viewModelFactory { initializer { dependencies.create(params) } } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Frees the composition when the view lifecycle is destroyed, not when the fragment
            // itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { SyvoTroCgtScreen(viewModel.state.collectAsStateLifecycleAware().value, viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener("KEY_ALERT_CONTINUE_WITH_DRAFT") { key, bundle ->
            val action = bundle.parcelable<Action>(key)
            // Any other value, including a missing entry, throws IllegalArgumentException here;
            // the smart cast that follows also makes the when exhaustive.
            require(action is SyvoTroAction)
            when (action) {
                SyvoTroAction.ContinueWithDraft -> viewModel.onContinueWithDraftClick()
                SyvoTroAction.StartFresh -> viewModel.onStartFreshClick()
            }
        }
    }
}
