package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope


import args.argument

import com.evrilin.EvriLinApplication


import com.evrilin.ui.action.performAction
import com.evrilin.ui.util.ProgressTimeLatch

import extensions.collectState
import extensions.setResultListener

import fragment.BaseComposeFragment

import menu.MenuAction

import observer.EventObserver


import viewmodel.ViewModelFactory
import com.evrilin.di.userScopedInjector

class ScheduledMessagesListFragment : BaseComposeFragment() {
    /**
     * Set in onAttach. Anything that creates the view model before then fails.
     */
    internal lateinit var router: ScheduledMessagesListViewModel.Factory
    private val params: ScheduledMessagesListParams by argument()
    /**
     * This factory lambda runs only when the view model is first created, which must come after
     * onAttach.
     */
    private val viewModel by viewModels<ScheduledMessagesListViewModel> {
        ViewModelFactory { router.create(params) }
    }
    /**
     * The lambdas only capture viewModel. Building this list at construction does not create the
     * view model before router is set.
     */
    override val menuItems: List<MenuAction> = listOf(
        MenuAction(
            { viewModel.isHelpVisible() },
            { viewModel.helpIcon() },
            { viewModel.onHelpClick() }
        )
    )

    @Composable
    override fun Content() {
        val state = collectState(viewModel.state).value
        ScheduledMessagesListScreen(
            state,
            viewModel::onMessageLongClick,
            viewModel::onActionClick,
            viewModel::onPlaceholderActionClick,
            viewModel::onNavigationIconClick,
            viewModel::onEmptyViewButtonClick,
            viewModel::onContextMenuItemClick
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Bound to the view lifecycle scope, so dispatched work is cancelled when the view is
        // destroyed.
        val dispatcher = ProgressTimeLatch(scope = viewLifecycleOwner.lifecycle.coroutineScope)
        viewModel.actions.observe(
            viewLifecycleOwner,
            EventObserver { action -> performAction(action, dispatcher) }
        )

        // result listeners
        setResultListener(this, "dialog_delete_scheduled_message") { _, result ->
            viewModel.onDeleteDialogResult(result)
        }
        setResultListener(this, "edit_scheduled_message_result") { _, result ->
            viewModel.onEditSuccess(result)
        }
    }
}
