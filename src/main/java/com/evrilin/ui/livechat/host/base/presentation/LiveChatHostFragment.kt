package com.evrilin.ui.livechat.host.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.android.ex.assistedViewModelsMap
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.navigation.CombinedNavigationSourceDelegate
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel
import com.evrilin.ui.livechat.host.base.presentation.menu.LiveChatHostMenuBottomSheet

/**
 * Screen built in Compose; its field-injected dependencies are set in onAttach, so they must not
 * be read before attach.
 */
class LiveChatHostFragment : DelegatableFragment() {

    /** lateinit: assigned only in onAttach (the fields LiveChatHostFragment_MembersInjector writes), so reading any of these earlier throws. */
    lateinit var appPrefs: AppPrefs
    lateinit var mainViewModelFactory: ViewModelProvider.Factory
    lateinit var liveChatHostViewModelFactory: LiveChatHostViewModel.Factory
    lateinit var conversationListViewModelFactory: ConversationListViewModel.Factory

    private val args by navArgs<LiveChatHostFragmentArgs>()

    /** Created lazily on first access, which must come after the fragment is attached. */
    val viewModel: LiveChatHostViewModel by assistedViewModel { liveChatHostViewModelFactory.create(args.pageId) }

    /** One conversation list view model per list alias (inbox, labels), kept in this fragment's store. */
    private val conversationListViewModels by lazy(LazyThreadSafetyMode.NONE) {
        assistedViewModelsMap<ConversationListAliasBo, ConversationListViewModel> { alias ->
            conversationListViewModelFactory.create(args.pageId, alias)
        }
    }

    /** The host's navigation and each conversation list's (a list joins when the screen first asks for its view model). */
    private val navigationSources by lazy(LazyThreadSafetyMode.NONE) { CombinedNavigationSourceDelegate(viewModel) }
    private val observedLists = HashSet<ConversationListAliasBo>()

    private fun conversationListViewModel(alias: ConversationListAliasBo): ConversationListViewModel =
        conversationListViewModels.get(alias).also { if (observedLists.add(alias)) navigationSources.addSource(it) }

    /** A global exception dialog's action goes back to the view model; its navigation is observed while the view exists. */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate { navigationSources },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The screen and the bottom sheet both read this one state value, so they render
                // from the same snapshot.
                val state = viewModel.getState().collectAsStateLifecycleAware()
                EvriLinTheme {
                    LiveChatHostScreen(state.value, viewModel, ::conversationListViewModel)
                    LiveChatHostMenuBottomSheet(state.value.bottomSheet, viewModel)
                }
            }
        }
}
