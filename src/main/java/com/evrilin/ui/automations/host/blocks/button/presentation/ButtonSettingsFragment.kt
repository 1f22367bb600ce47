/*
 * Shows the button settings screen as a Compose view driven by ButtonSettingsViewModel, which the
 * injected factory creates. onAttach injects dependencies, then seeds the view model from the
 * navigation arguments while it still has no state. The composable renders each emitted state and
 * forwards edits, delete, save and close taps back to the view model. Back presses, the
 * discard-changes answer and the delete confirmation answer also end in view model calls, through
 * the lifecycle delegates and a fragment result listener.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

import com.evrilin.EvriLinApplication
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSourceParamFromScreen
import com.mobile.analytics.generated.ButtonSettings

import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed as LifecycleCompositionStrategy

import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate

import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate

import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher

import androidx.fragment.app.setFragmentResultListener
import com.evrilin.android.ex.parcelable
import androidx.compose.runtime.livedata.observeAsState


import com.evrilin.di.userScopedInjector

class ButtonSettingsFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector.inject in onAttach; the viewModels delegate reads it on the first
     * viewModel access, so touching viewModel before injection throws on the uninitialized
     * lateinit.
     */
    lateinit var factory: ViewModelFactory
    private val viewModel: ButtonSettingsViewModel by viewModels { factory }
    private val paramsViewModel by navArgs<ButtonSettingsFragmentArgs>()
    /**
     * Each entry reaches viewModel and viewLifecycleOwner only through lambdas, so building this
     * list at construction, before injection and before any view exists, reads neither.
     */
    private val subscriptions = listOf<PermissionLauncher>(
        BackPressedFragmentDelegate(this) { viewModel.handleClose() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override val lifecycleDelegates: List<PermissionLauncher> get() = subscriptions

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before the first viewModel access below, because that access creates the view
        // model through factory.
        userScopedInjector.inject(this)
        val args = paramsViewModel.params
        // This runs only while the view model holds no state, so params, button and state are set
        // from the navigation arguments once per view model. A missing button becomes defaultButton,
        // the same instance handleClose compares against.
        if (viewModel.stateLiveData.value == null) viewModel.apply {
            params = args
            button = args.button ?: defaultButton
            // hasInitButtonParam reads params, so params has to be assigned first, as above.
            stateLiveData.value = button.toVs(hasInitButtonParam(), availableErrors)
            // Sits inside the null-state check, so the opened event is tracked once per view model
            // rather than on every attach.
            analytics.track(
                ButtonSettings.OpenedEvent(
                    args.pageId.toAccountIdParam(),
                    args.channelId.toChannelParam(),
                    args.sourceScreen.toSourceParamFromScreen(),
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle ends, so it does not outlive its
            // view while the fragment stays on the back stack.
            setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
            // Change callbacks may deliver null text, which orEmpty turns into an empty string,
            // the same value the clear callbacks send; the navigation icon closes through
            // handleClose just like a back press.
            setContent {
                // observeAsState starts from the current value, which onAttach has already set, so
                // the first frame has a state to draw.
                viewModel.state.observeAsState().value?.let { vs ->
                    ButtonSettingsScreen(
                        vs = vs,
                        onButtonTitleChange = { viewModel.updateCaption(it.orEmpty()) },
                        onButtonTitleClear = { viewModel.updateCaption("") },
                        onButtonActionUrlChange = { viewModel.updateUrl(it.orEmpty()) },
                        onButtonActionUrlClear = { viewModel.updateUrl("") },
                        onDeleteClick = { viewModel.onDeleteClick() },
                        onActionClick = { viewModel.onActionClick() },
                        onNavigationIconClick = { viewModel.handleClose() },
                    )
                }
            }
        }
    }

    /**
     * The fragment result API keeps only the newest listener per key, so registering again on each
     * view creation replaces the previous one; a null read from the bundle is ignored by
     * onDeleteButtonResult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delete confirmation's answer under "delete_button" goes to the view model, which sends the DELETE result
        // back under "result_button_settings" (re-posting it on this same fragment manager would call this listener again).
        setFragmentResultListener("delete_button") { requestKey, result ->
            viewModel.onDeleteButtonResult(result.parcelable<ButtonSettingsAction>(requestKey))
        }
    }
}
