/*
 * Turns conversation data and screen flags into the list screen's view state. Callers write into
 * the public MutableStateFlows, and the init block combines all six. Whenever any of them changes,
 * it rebuilds a ConversationListVs on the mapper's dispatcher, drops repeats and publishes the
 * result to state. An empty conversation list yields Loading or Error, depending on the
 * page-loading state and filters. Otherwise the items are an optional banner, one row per
 * conversation and an optional paging footer. Conversation rows are memoized in a map that grows
 * for the mapper's lifetime.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.User
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsTextValue2
import com.evrilin.kotlin.ex.combine
import com.evrilin.ui.livechat3.conversationlist.base.presentation.error.ConversationListError
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.AskToRateItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.ConversationListItemVs
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.NotificationsDeniedItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.NotificationsPermanentlyDeniedItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.PagingProgressItem
import com.evrilin.ui.livechat3.conversationlist.base.presentation.items.PagingRetryItem
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The default dispatcher is a single maximum-priority thread, and it runs the combine body, so
 * hashCache is touched from that one thread unless another dispatcher is passed.
 */
class ConversationListMapper(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "mc-mapper-dispatcher").apply { priority = Thread.MAX_PRIORITY }
    }.asCoroutineDispatcher()
        // The thread is shut down once the scope ends.
        .also { scope.coroutineContext[Job]?.invokeOnCompletion { _ -> it.close() } },
    ) {

    // Mapped items are cached by the conversation
    private val hashCache = mutableMapOf<Conversation, ConversationListItemVs>()

    // Each assignment to these input flows triggers a full remap in init.
    val conversations = MutableStateFlow<List<Conversation>>(emptyList())

    // When the list is empty, null and Loading are treated alike, but when conversations exist,
    // null adds no footer row.
    val pageLoadingState = MutableStateFlow<ContentBo<Unit>?>(null)

    val notificationPermissionContext = MutableStateFlow(NotificationsPermissionState.UNCHECKED)

    val showAskToRateBanner = MutableStateFlow(false)

    val dialog = MutableStateFlow<ConversationListVs.Dialog?>(null)

    val filtersEnabled = MutableStateFlow(false)

    // Starts as Loading so collectors see a value before the first combined emission arrives.
    private val _state = MutableStateFlow<ContentBo<ConversationListVs>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<ConversationListVs>> = _state

    init {
        combine(
            conversations,
            pageLoadingState,
            notificationPermissionContext,
            showAskToRateBanner,
            filtersEnabled,
            dialog,
        ) { conversations,
            loadingState,
            permissionState,
            showAskToRateBanner,
            filtersEnabled,
            dialog ->

            if (conversations.isEmpty()) {
                // While there are no conversations, the banner and dialog are dropped and the
                // whole screen is a placeholder state.
                mapInitialState(loadingState, filtersEnabled)
            } else {
                // Order is banner, conversations, then footer, and listOfNotNull drops an absent
                // banner or footer. For example, DENIED permission, three conversations and
                // Loading give five items: the denied banner, three rows and the progress item.
                val mappedItems = listOfNotNull(
                    getBannerIfNeeded(permissionState, showAskToRateBanner),
                    *mapConversationToVs(conversations).toTypedArray(),
                    getPageLoadingItemIfNeeded(loadingState),
                ).asImmutable()
                ContentBo.Data(
                    ConversationListVs(
                        items = mappedItems,
                        dialog = dialog,
                    ),
                )
            }
        }
            .distinctUntilChanged()
            .flowOn(dispatcher)
            .onEach { _state.value = it }
            .launchIn(scope)
    }

    // For example, if a page load finished as Data but the list is still empty, this reports
    // NoConversationsDueFilters when filters are on and NoConversations otherwise, while an Error
    // keeps its own throwable.
    private fun mapInitialState(
        loadingState: ContentBo<Unit>?,
        filtersEnabled: Boolean,
    ): ContentBo<ConversationListVs> {
        return when (loadingState) {
            null,
            is ContentBo.Loading -> ContentBo.Loading
            is ContentBo.Data -> ContentBo.Error(handleConversationListExceptions(filtersEnabled))
            is ContentBo.Error -> ContentBo.Error(loadingState.throwable)
        }
    }

    // Data adds no footer, Loading appends a progress row and Error appends a retry row at the end
    // of the list.
    private fun getPageLoadingItemIfNeeded(
        loadingState: ContentBo<Unit>?,
    ): ConversationListItemVs? {
        return when (loadingState) {
            null,
            is ContentBo.Data -> null
            is ContentBo.Loading -> PagingProgressItem
            is ContentBo.Error -> PagingRetryItem
        }
    }

    private fun handleConversationListExceptions(filtersEnabled: Boolean): ConversationListError {
        return if (filtersEnabled) {
            ConversationListError.NoConversationsDueFilters
        } else {
            ConversationListError.NoConversations
        }
    }

    // At most one banner is shown, and the notification banners take priority over ask-to-rate:
    // DENIED with showAskToRateBanner true yields only NotificationsDeniedItem.
    private fun getBannerIfNeeded(
        notificationPermissionContext: NotificationsPermissionState,
        showAskToRateBanner: Boolean,
        ): ConversationListItemVs? {
        return when {
            notificationPermissionContext == NotificationsPermissionState.DENIED -> NotificationsDeniedItem
            notificationPermissionContext == NotificationsPermissionState.PERMANENTLY_DENIED -> NotificationsPermanentlyDeniedItem
            showAskToRateBanner -> AskToRateItem
            else -> null
        }
    }

    private fun mapConversationToVs(conversations: List<Conversation>): List<ConversationListItemVs> {
        return conversations.map {
            // A conversation equal to an earlier one reuses that item without calling
            // toVs. Entries are never removed.
            hashCache[it] ?: toVs(it).apply {
                hashCache[it] = this
            }
        }
    }

    // isPaused compares the clock at build time with automationPausedUntilMs, so because of
    // hashCache, an unchanged conversation keeps the value computed when its row was first made.
    // The contact name prefers title over name.
    private fun toVs(conversation: Conversation): ConversationItemVs {
        return ConversationItemVs(
            id = conversation.id.asStringId(),
            payload = ConversationItemVs.Payload(
                conversationId = conversation.id,
                lastMessageChannelId = conversation.lastMessage?.channelId,
                isContactDeleted = (conversation.user.status == User.Status.Deleted),
            ),
            avatarUrl = conversation.user.avatarUrl,
            contactName = conversation.user.title ?: conversation.user.name,
            lastMessageText = conversation.lastMessage?.toLastMessageText(),
            lastMessageDate = conversation.lastMessage?.timestamp?.normalizeLastMessageTimestamp()?.asText(),
            isPaused = System.currentTimeMillis() < conversation.automationPausedUntilMs,
            status = conversation.toStatus(),
        )
    }

    // An unread conversation always shows NEW. A read one takes its last message's status, or
    // OTHER when there is no last message or it yields no status.
    private fun Conversation.toStatus(): ConversationItemVs.Status {
        if (!read) return ConversationItemVs.Status.NEW

        return lastMessage?.toStatus() ?: ConversationItemVs.Status.OTHER
    }

    // Converts the Long timestamp with toDateTime and formats it as display text.
    private fun Long.asText(): TextValue2 {
        return toDateTime().formatAsTextValue2()
    }
}
