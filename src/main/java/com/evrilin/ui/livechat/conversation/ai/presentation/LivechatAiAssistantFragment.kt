/*
 * Hosts the AI assistant screen as a Compose view driven by a view model that is built from the
 * screen's deeplink params. Dependencies are injected in onAttach, and the view model is created
 * lazily from the injected factory, so neither may be touched before attachment. onCreateView
 * renders the view model's state and passes screen callbacks back to it. Navigation actions
 * emitted by the view model return through observeNavigation, which shows snackbars locally and
 * hands every other action to navigate. Back presses and discard-changes dialog results reach the
 * view model through lifecycle delegates.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.design.compose.common.SnackbarDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware

import com.mobile.analytics.Analytics

class LivechatAiAssistantFragment : DelegatableFragment() {

    /**
     * Assigned by userScopedInjector in onAttach and read when viewModel is first accessed.
     */
    lateinit var viewModelFactory: LivechatAiAssistantViewModel.Factory
    lateinit var analytics: Analytics

    val params: LivechatAiAssistantParams by deeplinkParams()

    /**
     * ViewModelLazy keeps the instance in this fragment's viewModelStore, so the factory lambda
     * runs only when no instance is stored yet, passing the current params.
     */
    val viewModel: LivechatAiAssistantViewModel by ViewModelLazy(
        LivechatAiAssistantViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } },
    )

    /**
     * Created in onCreateView because viewLifecycleOwner is only available once the view exists,
     * and each new view needs its own scope.
     */
    private lateinit var snackbarDelegate: SnackbarDelegate

    /**
     * The navigation delegate takes lambdas so that viewModel and viewLifecycleOwner are resolved
     * later, since reading viewLifecycleOwner during field initialisation would fail before a view
     * exists. The back-press handler notifies the view model and returns false.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed(); false },
        NavigationObserverFragmentDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before viewModel is first read, because the lazy factory dereferences
        // viewModelFactory.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        snackbarDelegate = SnackbarDelegate(coroutineScope = viewLifecycleOwner.lifecycleScope)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than when the
            // view leaves its window, so the composition lives exactly as long as this fragment's
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val state = viewModel.state.collectAsStateLifecycleAware()
                EvriLinTheme {
                    // The screen hands its SnackbarHostState back through
                    // onSnackbarHostStateReady, and snackbarDelegate shows messages on that host.
                    LivechatAiAssistantScreen(
                        state = state.value,
                        onNavigationIconClick = viewModel::onBackPressed,
                        onTextClick = viewModel::onTextClick,
                        onInstructionClick = viewModel::onActionClick,
                        onResultActionClick = viewModel::onResultActionClick,
                        onSnackbarHostStateReady = { snackbarDelegate.snackbarHostState = it },
                        onErrorActionClick = { viewModel.onErrorActionClick(it) },
                        onErrorSecondaryActionClick = { viewModel.onErrorSecondaryActionClick(it) },
                        onCreate = viewModel::onCreate,
                    )
                }
            }
        }
    }

    /**
     * A snackbar action's click is routed back through viewModel.onSnackbarActionClick; any other
     * action is passed to navigate.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            is GlobalNavigationAction.SnackbarWithAction -> {
                // With no context the fragment is detached, and the snackbar is skipped.
                context?.let { context ->
                    snackbarDelegate.showSnackbar(
                        message = action.text.getString(context),
                        actionLabel = action.actionText.getString(context),
                        onActionClick = { viewModel.onSnackbarActionClick(action.action) },
                    )
                }
            }

            else -> navigate(action)
        }
    }
}
