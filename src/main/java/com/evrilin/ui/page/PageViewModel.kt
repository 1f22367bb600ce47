/*
 * Drives a page screen: it loads story previews, merges them with the story ids seen on this
 * device to build preview view states and choose which stories to autoplay, reports the
 * conversation filter state, and sends navigation actions. Intents are conflated broadcast
 * channels, turned into flows that are collected in viewModelScope from init. setParams must run
 * first, because it sets the lateinit page id and starts loading and filter observation. Previews
 * only appear once onStart has also pushed a seen set, since the two streams are combined.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.page

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.deeplink.ExternalDeeplink
import com.evrilin.deeplink.toExternalDeeplink
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.ui.livechat.MainFragmentDirections
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.livechat.trackDialogListFilterButtonClicked
import com.evrilin.ui.page.conversations.filter.domain.ObserveConversationsFilterUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterArgs
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult
import com.evrilin.ui.page.conversations.filter.presentation.getThreadCount
import com.evrilin.ui.signin.JustSignedUpContext
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.evrilin.ui.stories.pages.trackStoriesAutoPlayStarted
import com.evrilin.ui.stories.previews.domain.LoadStoryPreviewsUC
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import com.evrilin.ui.stories.previews.domain.bo.toVs
import com.evrilin.ui.stories.previews.presentation.vs.DradeLixVs
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalCoroutinesApi::class)
class PageViewModel @Inject constructor(
    private val loadStoryPreviewsUC: LoadStoryPreviewsUC,
    private val featureToggles: FeatureToggles,
    private val analytics: Analytics,
    private val seenStoriesContext: SeenStoriesContext,
    private val observeConversationsFilterUC: ObserveConversationsFilterUC,
    private val justSignedUpContext: JustSignedUpContext,
) : BaseViewModel() {

    /**
     * Set only by setParams; reading it earlier, for example from onStart, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    /**
     * Passed to the filter screen only while opened conversations are shown.
     */
    private var openThreadCount = 0
    /**
     * onFiltersClicked reads this, so onShowingConversationsChanged must have been called before
     * it.
     */
    private lateinit var showingConversations: Conversation.Status

    /**
     * Conflated channels keep only the latest value, so a fast second page id or seen set replaces
     * one that has not been collected yet.
     */
    private val loadStoryPreviewsIntent = ConflatedBroadcastChannel<Page.Id>()
    private val storyPreviewsResultIntent = ConflatedBroadcastChannel<List<DradeLixBo>>()
    private val storiesSeenIntent = ConflatedBroadcastChannel<Set<Int>>()
    private val storiesAutoPlayIntent = ConflatedBroadcastChannel<List<Int>>()

    private val _storyPreviews = MutableLiveData<List<DradeLixVs>>()
    val storyPreviews: LiveData<List<DradeLixVs>> = _storyPreviews

    private val _filters = MutableLiveData<Boolean>()
    val filters: LiveData<Boolean> = _filters

    private val _openThread = MutableLiveData<Int>()
    val openThread: LiveData<Int> = _openThread

    /**
     * Starts as true so that autoplay lists offered before setParams has decided are dropped by
     * the filter below. A dropped list is not delivered again when the flag is cleared later.
     */
    private var storiesAutoplayBlocked = true

    init {
        loadStoryPreviewsIntent
            .asFlow()
            .filter { !featureToggles.homeTabEnabled.value }
            .flatMapConcat(loadStoryPreviewsUC::invoke)
            .filterIsInstance<ContentBo.Data<*>>()
            .onEach {
                val data = it.value as List<DradeLixBo>
                storyPreviewsResultIntent.safeOffer(data)
            }
            .launchIn(viewModelScope)

        storyPreviewsResultIntent
            .asFlow()
            .combine(storiesSeenIntent.asFlow()) { data, seen ->

                val autoPlayStories = mutableListOf<Int>()
                val storyPreviews = mutableListOf<DradeLixVs>()

                for (story in data) {
                    // A story counts as seen if the backend marks it read or it was viewed locally
                    val isSeen = story.isRead || seen.contains(story.id)

                    // Example: story 1 is autoplay and unread, story 2 is autoplay but seen
                    // locally, and story 3 is not autoplay, so the result is [1].
                    if (story.isAutoPlay && !isSeen) {
                        autoPlayStories.add(story.id)
                    }
                    storyPreviews.add(story.toVs(isSeen))
                }

                // Autoplay is only offered once per seen-stories context
                if (!seenStoriesContext.isAutoPlayed()) {
                    // Offered even when empty; an empty list is then ignored by the autoplay
                    // collector.
                    storiesAutoPlayIntent.safeOffer(autoPlayStories)
                }

                _storyPreviews.value = storyPreviews
            }
            .launchIn(viewModelScope)

        observeConversationsFilterUC.flow
            .onEach {
                // True for any result except NoFilters.
                _filters.value = it !is ConversationFilterResult.NoFilters
                _openThread.value = it.getThreadCount()
            }
            .launchIn(viewModelScope)

        storiesAutoPlayIntent
            .asFlow()
            .filter { !storiesAutoplayBlocked }
            .onEach {
                // An empty list is ignored here, so nothing is tracked or opened.
                if (it.isNotEmpty()) {
                    analytics.trackStoriesAutoPlayStarted(pageId)
                    // Marking the context here stops later combine runs from offering autoplay
                    // again.
                    seenStoriesContext.setAutoPlayed()
                    // Autoplay opens the unseen autoplay stories starting at the first one.
                    StoriesParams(pageId, it, 0).let { params ->
                        dispatchNavigation(GlobalNavigationAction.OpenStories(params))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun setParams(pageId: Page.Id) {
        this.pageId = pageId

        if (!featureToggles.homeTabEnabled.value) {
            val deeplinkAfterSignUp = featureToggles.deeplinkAfterSignUp.value

            // Right after sign-up the configured deeplink takes precedence over story autoplay
            if (justSignedUpContext.hasJustSignedUp && deeplinkAfterSignUp.isNotEmpty()) {
                storiesAutoplayBlocked = true
                // The flag is cleared so the deeplink is handled on this call only.
                justSignedUpContext.hasJustSignedUp = false
                // If the string does not map to an ExternalDeeplink nothing navigates, but
                // autoplay remains blocked.
                Uri.parse(deeplinkAfterSignUp).toExternalDeeplink()?.let(::handleDeeplink)
            } else {
                storiesAutoplayBlocked = false
            }

            loadStoryPreviewsIntent.safeOffer(pageId)
        }

        // Runs whatever the toggle says, so the filter state is observed on both layouts.
        observeConversationsFilterUC.invoke(pageId)
    }

    fun onStart() {
        // Each call re-emits the seen set for the current page, which rebuilds the previews and
        // may trigger another autoplay check.
        storiesSeenIntent.safeOffer(seenStoriesContext.getSeen(pageId))
    }

    fun onLocalUserId(
        userId: User.Id,
        channelId: ChannelId?,
        messageId: Message.Id?,
    ) {
        // The conversation id combines the current page with the given user.
        GlobalNavigationAction.Deeplink(
            GlobalDeeplinks.LiveChatConversation,
            ConversationParams(Conversation.Id(pageId = pageId, userId = userId), channelId, messageId),
        ).let(::dispatchNavigation)
    }

    fun onFiltersClicked() {
        // The count is shown only for opened conversations; otherwise the total is passed as null.
        val isOpened = showingConversations == Conversation.Status.OPENED

        MainFragmentDirections.navigateToConversationFilter(
            value = ConversationFilterArgs(
                key = "conversation_filter",
                pageId = pageId,
                sourceScreenName = "Conversations list",
                showConversationsCount = isOpened,
                totalConversationsCount = if (isOpened) openThreadCount else null,
            )
        ).asNavigationAction().let(::dispatchNavigation)

        analytics.trackDialogListFilterButtonClicked(pageId, showingConversations)
    }

    fun onShowingConversationsChanged(status: Conversation.Status) {
        showingConversations = status
    }

    fun onOpenThreadCountChanged(count: Int) {
        openThreadCount = count
    }

    fun onSettingsClicked() {
        MainFragmentDirections.navigateToPageSettings(pageId)
            .asNavigationAction()
            .let(::dispatchNavigation)
        analytics.trackActionSheetSettings(pageId)
    }

    fun onStoryClicked(viewState: DradeLixVs, position: Int) {
        // Collects every preview's non-null id and opens stories at the clicked position. If no
        // previews have been set, nothing navigates, but the click is still tracked.
        _storyPreviews.value
            ?.mapNotNull { it.payload.id }
            ?.let { allStories ->
                StoriesParams(pageId, allStories, position).let { params ->
                    dispatchNavigation(GlobalNavigationAction.OpenStories(params))
                }
            }

        viewState.payload.let {
            analytics.trackDradeLixClicked(pageId, position, viewState.isRead, it.id)
        }
    }

    private fun handleDeeplink(deeplink: ExternalDeeplink) {
        when (deeplink) {
            // Only FirstAutomation navigates; every other deeplink is ignored.
            ExternalDeeplink.FirstAutomation -> MainFragmentDirections
                .navigateToFirstAutomation(pageId)
                .asNavigationAction()
                .let(::dispatchNavigation)
            else -> Unit
        }
    }
}
