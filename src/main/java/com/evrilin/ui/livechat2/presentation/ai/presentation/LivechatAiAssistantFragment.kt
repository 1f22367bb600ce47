/*
 * Hosts the livechat AI assistant Compose screen in a fragment. Dependencies are injected in
 * onAttach from the logged-user activity. The view model is then built lazily from the injected
 * factory and from params read from the navigation store, so injection must finish before
 * viewModel is first touched. onCreateView renders the view model's state and sends screen
 * callbacks to it, while navigation actions reach observeNavigation through a lifecycle delegate.
 * Back presses and discard-changes dialog results also reach the view model through lifecycle
 * delegates.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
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
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.android.ex.createViewModelFactory
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LivechatAiAssistantFragment : DelegatableFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: LivechatAiAssistantViewModel.Factory

    // Params come from the navigation store and are removed from it once the fragment is destroyed.
    private val params: LivechatAiAssistantParams by object : ReadOnlyProperty<Any?, LivechatAiAssistantParams> {
        // Holds the params after the first successful read, so later reads return them without
        // going to the store again.
        private var cached: LivechatAiAssistantParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): LivechatAiAssistantParams {
            // On first read, registers an observer that removes the store entry at ON_DESTROY and
            // then unregisters itself, so the entry is cleared once the fragment's lifecycle ends.
            if (cached == null) {
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        getNavigationParamsStore()?.remove(getParamsId())
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast yields null both when the id has no entry and when the entry is of
                // another type, and either case ends in the exception below.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? LivechatAiAssistantParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }
    /**
     * The factory lambda runs only when the view model is first created in viewModelStore, and
     * only then are params read and viewModelFactory used, which needs the injection done in
     * onAttach.
     */
    private val viewModel: LivechatAiAssistantViewModel by ViewModelLazy(
        LivechatAiAssistantViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } }
    )
    /**
     * Set in onCreateView because viewLifecycleOwner is only available once the view exists. The scope is taken
     * from each new view lifecycle.
     */
    private lateinit var snackbarDelegate: SnackbarDelegate

    /**
     * The delegates receive the view model and viewLifecycleOwner as lambdas, so neither is
     * resolved while this list is built at construction time, before injection and before any view
     * exists.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> =
        listOf(
            BackPressedFragmentDelegate(this) { viewModel.onBackPressed();false },
            NavigationObserverFragmentDelegate(
                { viewModel },
                { viewLifecycleOwner },
                this::observeNavigation
            ),
            DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new delegate is made for each view, so snackbars run in the current view's lifecycle
        // scope rather than a destroyed one.
        snackbarDelegate = SnackbarDelegate(coroutineScope = viewLifecycleOwner.lifecycleScope)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, not the fragment's, so each
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state = viewModel.state.collectAsStateLifecycleAware()
                EvriLinTheme {
                    LivechatAiAssistantScreen(
                        state = state.value,
                        onNavigationIconClick = viewModel::onBackPressed,
                        onTextClick = viewModel::onTextClick,
                        onInstructionClick = viewModel::onActionClick,
                        onResultActionClick = viewModel::onResultActionClick,
                        onSnackbarHostStateReady = { snackbarDelegate.snackbarHostState = it },
                        onErrorActionClick = viewModel::onErrorActionClick,
                        onErrorSecondaryActionClick = viewModel::onErrorSecondaryActionClick,
                        onCreate = viewModel::onCreate
                    )
                }
            }
        }
    }

    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            is GlobalNavigationAction.SnackbarWithAction -> {
                // If the fragment is detached, context is null and the snackbar is dropped;
                // otherwise both texts are resolved against it.
                context?.let { context ->
                    snackbarDelegate.showSnackbar(
                        message = action.text.getString(context),
                        actionLabel = action.actionText.getString(context),
                        onActionClick = { viewModel.onSnackbarActionClick(action.action) }
                    )
                }
            }

            else -> navigate(action)
        }
    }
}
