/*
 * Shows the scheduled-messages list as a Compose screen driven by ScheduledMessagesListViewModel.
 * Calls must run in order: onAttach injects viewModelFactory, and only then can viewModel be read,
 * because its lazy creation calls viewModelFactory.create with params from the navigation store.
 * View-model LiveData state drives the screen, and screen callbacks go back to the view model.
 * After the view exists, one-off actions and fragment results from the delete dialog and the
 * message editor are also routed to the view model.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.performAction
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import javax.inject.Inject

class ScheduledMessagesListFragment : DelegatableFragment() {

    @Inject
    lateinit var viewModelFactory: ScheduledMessagesListViewModel.Factory

    /**
     * Read on first access; it throws if the store holds no ScheduledMessagesListParams for this
     * fragment.
     */
    private val params by DeeplinkParamsDelegate(ScheduledMessagesListParams::class.java)
    /**
     * Created on first access and kept in viewModelStore; the factory lambda runs only then, so it
     * needs the injected factory and readable params.
     */
    private val viewModel: ScheduledMessagesListViewModel by ViewModelLazy(
        ScheduledMessagesListViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } },
    )

    /**
     * The lambda postpones reading viewModel, so building this list does not create it before
     * injection.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a
        // LoggedUserScopedActivity.
        val activity = requireActivity() as LoggedUserScopedActivity
        activity.userScopedInjector().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Shows ContentVs2.Loading until the LiveData emits its first value.
                val contentState by viewModel.state.observeAsState(ContentVs2.Loading)
                ScheduledMessagesListScreen(
                    state = contentState,
                    onMessageLongClick = viewModel::onMessageLongClick,
                    onActionClick = viewModel::onActionClick,
                    onPlaceholderActionClick = viewModel::onPlaceholderActionClick,
                    onNavigationClick = viewModel::onNavigationIconClick,
                    onEmptyViewButtonClick = viewModel::onEmptyViewButtonClick,
                    onContextItemClick = viewModel::onContextMenuItemClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
        observeDeleteScheduledMessageConfirmation()
        observeScheduledMessageResult()
    }

    private fun observeActions() {
        // One latch per view, handed to every performAction call; its scope ends when the view is
        // destroyed.
        val latch = ProgressTimeLatch(scope = viewLifecycleOwner.lifecycleScope)
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action: Action -> performAction(action, latch) })
    }

    private fun observeDeleteScheduledMessageConfirmation() {
        // The request key doubles as the bundle key; a missing or differently typed value is
        // ignored.
        setFragmentResultListener("dialog_delete_scheduled_message") { requestKey, result ->
            val deleteConfirm =
                if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(requestKey, ScheduledMessageAction.DeleteConfirm::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable(requestKey) as? ScheduledMessageAction.DeleteConfirm
                }
            if (deleteConfirm != null) viewModel.onDeleteScheduledMessageConfirmed(deleteConfirm.messageId)
        }
    }

    private fun observeScheduledMessageResult() {
        // The key embeds params.channelId.name, so a result is received only if it is sent under
        // the key for this same channel; reading params here also throws if they are absent.
        setFragmentResultListener("edit_scheduled_message_result_${params.channelId.name}") { requestKey, result ->
            val operationResult =
                if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(requestKey, ScheduledMessageOperation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable(requestKey) as? ScheduledMessageOperation
                }
            // A null operation, meaning no usable result in the bundle, is dropped without
            // notifying the view model.
            if (operationResult != null) viewModel.onScheduledMessageResult(operationResult)
        }
    }
}
