/*
 * Hosts the scheduled messages list as a Compose screen and forwards its UI callbacks to the view
 * model. The view model is built lazily from the injected `router` and the deeplink params, so
 * `onAttach` injection must happen before anything reads `viewModel`. Actions emitted by the view
 * model run against a progress latch tied to the view. Results posted by the delete dialog and the
 * edit screen are routed back into the view model.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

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
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.performAction
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver

class ScheduledMessagesListFragment : DelegatableFragment() {
    /**
     * Set by `userScopedInjector` in `onAttach`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    internal lateinit var router: ScheduledMessagesListViewModel.Factory
    private val params: ScheduledMessagesListParams by deeplinkParams()

    /**
     * The factory lambda runs only when the store holds no instance yet, so
     * `router.create(params)` is not repeated for a retained view model.
     */
    private val viewModel: ScheduledMessagesListViewModel by ViewModelLazy(
        ScheduledMessagesListViewModel::class,
        { viewModelStore },
        { createViewModelFactory { router.create(params) } },
    )

    /**
     * The lambda defers reading viewModel, so building this list does not create the view model
     * before router is set.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not the fragment's, so it does
            // not outlive `onDestroyView`.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state = viewModel.state.collectAsStateLifecycleAware().value
                ScheduledMessagesListScreen(
                    state = state,
                    onMessageLongClick = { viewModel.onMessageLongClick() },
                    onActionClick = { viewModel.onActionClick() },
                    onPlaceholderActionClick = { viewModel.onPlaceholderActionClick() },
                    onNavigationClick = { viewModel.onNavigationIconClick() },
                    onEmptyViewButtonClick = viewModel::onEmptyViewButtonClick,
                    onMessageContextItemClick = viewModel::onContextMenuItemClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A new latch is created for each view and bound to that view's lifecycle scope.
        val latch = ProgressTimeLatch(scope = viewLifecycleOwner.lifecycleScope)
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action -> performAction(action, latch) })

        // The delete confirmation dialog and the edit screen post their results under these keys.
        setFragmentResultListener(ScheduledMessagesListViewModel.KEY_DIALOG_DELETE_SCHEDULED_MESSAGE) { key, result ->
            result.parcelable<ScheduledMessageAction.DeleteConfirm>(key)
                ?.let { viewModel.onDeleteScheduledMessageConfirmed(it.messageId) }
        }
        // The key embeds `channelId.name`, so the edit screen must post under exactly this string.
        // Both listeners read the parcelable stored under the request key itself, and a missing or
        // mistyped value is ignored by the `?.let`.
        setFragmentResultListener("edit_scheduled_message_result_${params.channelId.name}") { key, result ->
            result.parcelable<ScheduledMessageOperation>(key)?.let { viewModel.onScheduledMessageResult(it) }
        }
    }
}
