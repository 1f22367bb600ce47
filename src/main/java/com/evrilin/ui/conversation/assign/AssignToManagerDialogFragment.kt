package com.evrilin.ui.conversation.assign

import app.channels.navigation.ChannelTabsList
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import assignmanager.AssignToManagerDialogFragmentArgs
import com.evrilin.R
import app.livechat.conversation.ConversationViewModel
import app.common.singleton.StateTransitionDebouncer
import delegates.ManagerItemDelegate
import delegates.RetryItemDelegate
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import dialogs.MetaConnectCallbacks
import com.evrilin.di.userScopedInjector
import com.evrilin.data.prefs.UserPrefs

class AssignToManagerDialogFragment : MetaConnectCallbacks() {

    lateinit var factory: ViewModelFactory

    lateinit var prefs: UserPrefs

    private lateinit var recyclerView: RecyclerView

    private lateinit var progressBar: ProgressBar

    private lateinit var contentErrorView: TextView

    private lateinit var viewStateBinder: StateTransitionDebouncer

    private lateinit var adapter: ChannelTabsList

    /**
     * Scoped to the parent fragment, so the chosen manager reaches the conversation screen's view
     * model. This dialog must be shown from a parent fragment or requireParentFragment throws.
     */
    val viewModel: ConversationViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )

    private val viewModel1: AssignToManagerViewModel by viewModels(
        factoryProducer = { factory }
    )

    private val dialogArgs: AssignToManagerDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assignViewModel = viewModel1
        val pageId = dialogArgs.pageId
        val managerId = dialogArgs.assignedManager?.id
        assignViewModel.pageId.tryEmit(pageId)
        // With no assigned manager passed in, the "unassigned" entry starts selected.
        assignViewModel.selectedManagerId.value = managerId ?: "unassigned"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_assign_to_manager, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the view is missing, the cast throws instead of yielding null.
        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.adapter = ChannelTabsList(
            ManagerItemDelegate { manager ->
                viewModel.assignManager(manager)
                // The choice is already handed to the parent-scoped view model, so dismissing here
                // does not lose it.
                dismiss()
            },
            RetryItemDelegate { viewModel1.retry() }
        ).also { adapter = it }
        list.itemAnimator = null
        recyclerView = list
        progressBar = this.view?.findViewById<View>(R.id.progress) as ProgressBar
        contentErrorView = this.view?.findViewById<View>(R.id.content_error) as TextView
        viewStateBinder = StateTransitionDebouncer(lifecycle.coroutineScope)
        // Tied to the view lifecycle, so updates stop once the dialog's view is destroyed.
        viewModel1.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state.isLoading
            contentErrorView.isVisible = state.isError
            adapter.setItems(state.items)
        }
    }
}
