/*
 * Supplies an AiEnableBannerViewModel for a conversation scope on behalf of LiveChatHostFragment,
 * in one of two ways chosen by mode. Mode 0 builds it directly from the dependencies held in the
 * state of the fragment's conversation list view model factory, plus the page id from the
 * navigation arguments. It then feeds the view model's live events into the fragment's
 * LiveDataMerger. Every other mode asks the fragment's viewModelFactory instead.
 */
package app.chat.compose

import app.analytics.AnalyticsTracker
import app.cache2.RatingPromptManager
import app.compose.FunctionObserver
import app.conversation.scope.ConversationScope
import app.conversation.scope.ConversationSorter
import app.conversation2.AiEnableBannerViewModel
import app.conversation2.ConversationStateProvider
import app.conversation5.ConversationItemsSource
import app.conversation5.DialogSource
import com.evrilin.flags.v2.FeatureToggles
import app.filter.FilterConfig
import app.flow9.ScheduledMessageMapper
import app.livedata.LiveDataMerger
import app.livedata.actions.LiveDataMergerAction
import app.message.flow.ForegroundTracker
import app.permission2.PermissionState
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment

/**
 * Invoked with a ConversationScope as its argument; any other argument type throws
 * ClassCastException in both branches.
 */
class HostFragmentLambda(val fragment: LiveChatHostFragment, val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.mode) {
            0 -> {
                val coroutineScope = arg as ConversationScope
                val factory = fragment.conversationListViewModelFactory
                    // Requires the fragment's viewModelProvider value to be
                    // LiveChatHostFragmentArgs; only its pageId is used.
                    val page = (fragment.viewModelProvider.value as LiveChatHostFragmentArgs).pageId
                    val stateProvider = factory as ConversationStateProvider
                    val conversationUpdateRepository = stateProvider.state
                return AiEnableBannerViewModel(
                    page,
                   coroutineScope,
                    conversationUpdateRepository.pageSource.get() as FeatureToggles,
                    conversationUpdateRepository.filtersState.instance as FilterConfig,
                    conversationUpdateRepository.sortState.get() as ConversationSorter,
                    conversationUpdateRepository.itemsFlow.get() as ConversationItemsSource,
                    conversationUpdateRepository.dialogFlow.get() as DialogSource,
                    conversationUpdateRepository.counterFlow.get() as PermissionState,
                    conversationUpdateRepository.selectedIdFlow.get() as RatingPromptManager,
                    conversationUpdateRepository.resourceProvider.get() as ScheduledMessageMapper,
                    conversationUpdateRepository.errorFlow.get() as AnalyticsTracker,
                    conversationUpdateRepository.loadingFlow.get() as ForegroundTracker
            ).also {
                    val liveDatas = fragment.lazyState.value as LiveDataMerger
                // Registering here means the merger's mediator receives the banner's events as
                // soon as the view model exists; the factory branch below does not register them.
                liveDatas.mediator.addSource(it.liveEvents(), FunctionObserver(LiveDataMergerAction(liveDatas, 11), 14))
                }
            }
            else -> {
                val returnVal = arg as ConversationScope
                val viewModel = fragment.viewModelFactory.create(returnVal) as AiEnableBannerViewModel

                return viewModel
            }
        }
    }
}
