/*
 * Hosts EditSnippetScreen and connects it to EditSnippetViewModel, which is built from the
 * injected factory and EditSnippetParams, so injection in onAttach must precede the first
 * viewModel read. Edits, clicks and the screen's onCreate go to the view model. Its actions return
 * through performAction with a shared throttler. Results of the delete dialog arrive through a
 * fragment result listener, and results of the discard-changes dialog arrive through a lifecycle
 * delegate.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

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
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.performAction
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver

class EditSnippetFragment : DelegatableFragment() {

    /**
     * Injected in onAttach. The viewModel factory lambda reads it, so viewModel must not be
     * accessed before then.
     */
    lateinit var factory: EditSnippetViewModel.Factory

    /**
     * Only read inside the view model factory lambda, so it is resolved when the view model is
     * first created.
     */
    private val params: EditSnippetParams by deeplinkParams()

    val viewModel: EditSnippetViewModel by ViewModelLazy(
        EditSnippetViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create(params) } },
    )

    /**
     * Built at construction with the fragment's lifecycleScope, not the view's. One instance is
     * therefore reused across view recreations, and its coroutines end only when the fragment
     * itself is destroyed.
     */
    private val throttler = ProgressTimeLatch(0L, 500L, lifecycleScope)

    /**
     * These lambdas read viewModel only when the delegates call them, so the list can be built
     * before onAttach.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before onCreateView and onViewCreated, where viewModel is first read.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on viewLifecycleOwner destruction keeps the composition for as long as the
            // fragment view exists, not just while attached to a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each callback forwards straight to the view model, and vs is re-read on every
                // new state value.
                EditSnippetScreen(
                    vs = viewModel.state.collectAsStateLifecycleAware().value,
                    onShortcutChange = viewModel::onShortcutChanges,
                    onFullMassageChange = viewModel::onFullMassageChanges,
                    onViewStateChange = viewModel::onViewStateChanged,
                    onEmptyButtonClick = { viewModel.onEmptyButtonClick(it) },
                    onDeleteClick = viewModel::onDeleteButtonClick,
                    onActionClick = viewModel::onActionClicked,
                    onNavigationIconClick = { viewModel.onBackPressed() },
                    onCreate = viewModel::onCreate,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is removed with the view lifecycle, while the throttler passed to every
        // action outlives the view.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            performAction(action, throttler)
        })
        // Only a non-null DeleteConfirm read under KEY_DIALOG_DELETE_SNIPPET triggers
        // onDeleteSnippetConfirmed with its snippetId.
        setFragmentResultListener(EditSnippetViewModel.KEY_DIALOG_DELETE_SNIPPET) { key, result ->
            result.parcelable<EditSnippetAction.DeleteConfirm>(key)
                ?.let { viewModel.onDeleteSnippetConfirmed(it.snippetId) }
        }
    }
}
