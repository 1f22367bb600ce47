package com.evrilin.ui.livechat.conversation.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.R
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.component.emptyview.EmptyView2
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragmentArgs
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.push.PushMessageDismisser
import com.evrilin.ui.livechat.conversation.base.presentation.appbar.ConversationAppBar
import com.evrilin.ui.livechat.conversation.menu.labels.LabelsMenu
import com.mobile.analytics.Analytics

class ConversationFragment : DelegatableFragment(R.layout.fragment_top_conversation) {

    //region DI
    private val params: ConversationParams by deeplinkParams()
    /**
     * Scoped to this fragment's own store, so the view model lives as long as the fragment, not
     * the activity. It is built from params by the injected assisted factory.
     */
    val viewModel: ConversationViewModel by assistedViewModel { viewModelFactory.create(params) }
    /**
     * These read the fragment arguments, so they must not be touched before arguments are set.
     * NONE is enough because they are only read on the main thread.
     */
    private val conversationId by lazy(LazyThreadSafetyMode.NONE) { params.conversationId }

    /** Set in onAttach (the fields ConversationFragment_MembersInjector writes). */
    lateinit var prefs: UserPrefs

    lateinit var pushMessageDismisser: PushMessageDismisser

    lateinit var analytics: Analytics

    lateinit var viewModelFactory: ConversationViewModel.Factory
    //endregion

    //region VIEWS
    private lateinit var appBar: ComposeView
    lateinit var emptyView: EmptyView2
    //endregion

    /** A global exception dialog's action goes back to the view model; its navigation is observed while the view exists. */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate { viewModel },
    )

    /**
     * All lateinit dependencies are assigned here, so they must not be read before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onStart() {
        super.onStart()

        // The conversation's pushes are dismissed while it is on screen.
        pushMessageDismisser.dismissForUser(conversationId.pageId, conversationId.userId)

        // Set while visible and cleared in onStop.
        prefs.lastActiveUserId = conversationId.userId
    }

    override fun onStop() {
        super.onStop()

        prefs.lastActiveUserId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts throw if the layout lacks these ids or the views have other types.
        appBar = this.view?.findViewById<View>(R.id.app_bar) as ComposeView
        emptyView = this.view?.findViewById<View>(R.id.empty_view) as EmptyView2

        // The composition is disposed with the view, not the fragment, so it does not outlive the
        // view while the fragment sits on the back stack.
        appBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        appBar.setContent {
            val appBarState = viewModel.appBar.collectAsStateLifecycleAware(null)
            val bottomSheet = viewModel.bottomSheet.collectAsStateLifecycleAware()
            EvriLinTheme {
                appBarState.value?.let { state ->
                    ConversationAppBar(
                        state = state,
                        onBackClick = { navigate(GlobalNavigationAction.Back) },
                        onContactClick = viewModel::onContactClick,
                        onActionButtonClick = viewModel::onToggleStatusClick,
                        onLabelsButtonClick = viewModel::onLabelsButtonClick,
                    )
                }
                // The labels menu the view model opens from the app bar.
                (bottomSheet.value as? ConversationBottomSheetVs.LabelsMenu)?.let { menu ->
                    ModalBottomSheet(onDismissRequest = viewModel::onMenuClosed) {
                        LabelsMenu(state = menu, callbacks = viewModel)
                    }
                }
            }
        }

        // Tied to the view lifecycle so a recreated view does not add a second observer. Only a
        // failed load shows the empty view.
        viewModel.conversation.observe(viewLifecycleOwner) {
            if (it is ContentBo.Error) {
                emptyView.visibility = View.VISIBLE
                emptyView.bindViewState(it.throwable.toEmptyVs2())
            } else {
                emptyView.visibility = View.GONE
                if (it is ContentBo.Data) showChannels(it.value)
            }
        }

        // Any child fragment result under this key forces a refresh. Its payload is ignored.
        childFragmentManager.setFragmentResultListener("channels_affected", viewLifecycleOwner) { _, _ ->
            viewModel.onChannelsChanged()
        }
    }

    /**
     * The loaded conversation's message lists, one tab per enabled channel (the first commit's conversation observer,
     * app/livechat/conversation/ConversationObserver kind 0): the first load puts them in the container, in place of
     * any "fb" or "sms" child; a later load rebuilds them only when the channels changed.
     */
    private fun showChannels(conversation: Conversation) {
        if (conversation.channels.isEmpty()) return
        val channels = conversation.channels.filter { it !is Conversation.Channel.Unknown && it.enabled }.toTypedArray()
        val current = childFragmentManager.findFragmentByTag("tabbed") as TabbedConversationFragment?
        if (current != null && current.channels.contentEquals(channels)) return
        val tabbed = TabbedConversationFragment(TabbedConversationFragmentArgs(conversation.id, channels, params.channelId, params.messageId))
        childFragmentManager.beginTransaction().apply {
            listOfNotNull(current, childFragmentManager.findFragmentByTag("fb"), childFragmentManager.findFragmentByTag("sms")).forEach(::remove)
            replace(R.id.fragment_container, tabbed, "tabbed")
        }.commit()
    }

}
