/*
 * Hosts the comments-trigger Compose screen and wires it to CommentsTriggerViewModel. Injection in
 * onAttach supplies the factory, and the view model is built lazily from that factory and the
 * deeplink params. Lifecycle delegates forward back presses, discard-changes dialog results and
 * navigation to the view model. The view model must not be read before onAttach has injected the
 * factory.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrilin.common.presentation.delegate.ComposeDelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as FragmentHandler
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate

class CommentsTriggerFragment : BaseFragment() {

    private val params: CommentsTriggerParams by deeplinkParams()

    /**
     * The factory lambda below reads this, so it must be assigned before the view model is first
     * accessed; an unassigned lateinit throws on access.
     */
    lateinit var viewModelFactory: CommentsTriggerViewModel.Factory

    private val viewModel: CommentsTriggerViewModel by ViewModelLazy(
        CommentsTriggerViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and always builds from params, so the unchecked cast relies
                 * on this provider being asked only for CommentsTriggerViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * The delegates get the view model only through lambdas, so building this list does not create
     * the view model.
     */
    override val lifecycleDelegates: List<FragmentHandler> = listOf(
        BackPressedDelegate(false) { viewModel.onBackClick() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    @Composable
    override fun Content() {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes the screen.
        CommentsTriggerScreen(viewModel.state.collectAsStateWithLifecycle().value, viewModel.callbacks)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach and before anything reads viewModelFactory.
        userScopedInjector.inject(this)
    }
}
