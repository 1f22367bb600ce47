package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import b6.ViewStateFlow
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import lh.MetaConnectCallbacks
import app.lambdas2.MultiTaskThunk
import fragments.FragmentArgumentsProvider
import app.livechat.filter2.BottomSheetShowListener
import app.livechat.filter2.FragmentStoreOrArgsProvider
import app.livechat.filter2.ManagerConversationFilterBottomSheetArgs
import app.livechat.filter2.FilterSourceHolder
import app.callbacks.FeedCommentCreator
import app.holder.TaggedAdapter
import app.compose.support.ListFragmentAction
import app.account.content.DispatchFunction

class ManagerConversationFilterBottomSheet : MetaConnectCallbacks() {

    /**
     * lateinit, so reading it before onAttach has run throws.
     */
    lateinit var viewModelFactory: FilterSourceHolder

    @JvmField
    val argsLazy = ViewStateFlow(
        ManagerConversationFilterBottomSheetArgs::class,
        FragmentStoreOrArgsProvider(this, 1)
    )

    val viewModel: ManagerConversationFilterViewModel by ViewModelLazy(
        ManagerConversationFilterViewModel::class,
        FragmentStoreOrArgsProvider(this, 0),
        FragmentArgumentsProvider(MultiTaskThunk(this, 21), 8),
        FeedCommentCreator(19)
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            TaggedAdapter(viewLifecycleOwner)
        )
        setContent {
            ManagerConversationFilterBottomSheetContent(
                viewModel = viewModel,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // actions are not delivered to a dead view after recreation.
        viewModel.actionDelegate.actionsLiveData()
            .observe(viewLifecycleOwner, ListFragmentAction(DispatchFunction(this, 14)))
    }
}
