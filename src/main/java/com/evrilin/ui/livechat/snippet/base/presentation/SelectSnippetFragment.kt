/*
 * Hosts the Compose screen SelectSnippetScreen and connects it to SelectSnippetViewModel. The view
 * model is built from the injected factory and the deeplink params, so injection in onAttach has
 * to happen before anything reads viewModel. Screen callbacks flow into the view model. Its
 * actions come back through performAction, and a delete-confirmation fragment result comes back as
 * onDeleteSnippetConfirmed.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.android.ex.parcelable
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.performAction
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver

class SelectSnippetFragment : DelegatableFragment() {

    /**
     * Set by userScopedInjector in onAttach. The viewModel factory lambda reads it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: SelectSnippetViewModel.Factory

    private val params: SelectSnippetParams by deeplinkParams()

    /**
     * Created on first read through ViewModelProvider on this fragment's viewModelStore, so an
     * instance already in the store, for example after a configuration change, is reused instead
     * of being rebuilt.
     */
    val viewModel: SelectSnippetViewModel by ViewModelLazy(
        SelectSnippetViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create(params) } },
    )

    /**
     * These lambdas read viewModel only when the delegates call them, so the list can be built
     * before onAttach.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must stay after super.onAttach and before onCreateView and onViewCreated read viewModel,
        // since the view model factory depends on it.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Disposing on viewLifecycleOwner destruction ties the composition to the fragment view
        // rather than to window detachment.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each new state value collected through collectAsStateLifecycleAware recomposes
                // the screen, and every callback forwards straight to the view model.
                SelectSnippetScreen(
                    vs = viewModel.state.collectAsStateLifecycleAware().value,
                    onEmptyViewButtonClick = { viewModel.onEmptyViewButtonClick(it) },
                    onEmptyViewSecondButtonClick = { viewModel.onEmptyViewSecondButtonClick(it) },
                    onSnippetItemClick = viewModel::onSnippetItemClick,
                    onCreateNewSnippetClick = viewModel::onCreateNewSnippetClick,
                    onContextMenuItemClick = viewModel::onContextMenuItemClick,
                    onNavigationIconClick = { viewModel.onBackPressed() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The latch is bound to the view lifecycle, so pending actions are cancelled when the
        // view is destroyed.
        val latch = ProgressTimeLatch(0L, 500L, viewLifecycleOwner.lifecycleScope)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each emitted action is run through performAction with this latch.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            performAction(action, latch)
        })
        // The DeleteConfirm is read from the result Bundle under the same key the listener is
        // registered with. If parcelable yields null, ?.let skips the view model call.
        setFragmentResultListener(SelectSnippetViewModel.KEY_DIALOG_DELETE_SNIPPET) { key, result ->
            result.parcelable<SelectSnippetAction.DeleteConfirm>(key)
                ?.let { viewModel.onDeleteSnippetConfirmed(it.snippetId) }
        }
    }
}
