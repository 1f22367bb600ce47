/*
 * Turns conversations, filter, paging, banner, label and dialog inputs into one screen state for a
 * conversation list. Callers write to the public mutable flows, and any change flows through three
 * grouped combines into the final state flow. That flow picks a blocked-label error, an empty or
 * loading view, or a list of items. Mapping runs on a dedicated single-thread dispatcher, and
 * built conversation items are cached across recomputations.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.toDateTime
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ConversationWithLabels
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.User
import com.evrilin.ex.formatAsTextValue2
import com.evrilin.ex.whileSubscribedWithDelay
import com.evrilin.ui.livechat.common.data.toBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.base.presentation.emptystate.ConversationListEmptyVsFactory
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AiLabelDisabledBannerItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.AskToRateItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationItemVs
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.ConversationListItemVs
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsDeniedItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.NotificationsPermanentlyDeniedItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.PagingProgressItem
import com.evrilin.ui.livechat.conversationlist.base.presentation.items.PagingRetryItem
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

internal class ConversationListMapper(
    private val alias: ConversationListAliasBo,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "mc-mapper-dispatcher").apply {
            // The mapper's thread is named and runs at the highest thread priority, so all mapping
            // stays serialized on that one thread.
            priority = Thread.MAX_PRIORITY
        }
    }.asCoroutineDispatcher()
        // The thread is shut down once the scope ends.
        .also { scope.coroutineContext[Job]?.invokeOnCompletion { _ -> it.close() } },
) {

    // optimization
    private val hashCache = mutableMapOf<Triple<ConversationWithLabels, Boolean, Boolean>, ConversationListItemVs>()
    // Each of these flows is an input that callers set directly, and any new value triggers a
    // recomputation of state after the debounce.
    val conversations = MutableStateFlow(emptyList<ConversationWithLabels>())
    val filter = MutableStateFlow<ConversationFilterBo?>(null)
    val pageLoadingState = MutableStateFlow<ContentBo<Unit>>(ContentBo.Loading)
    val areLabelsEnabled = MutableStateFlow(false)
    val notificationPermissionContext = MutableStateFlow(NotificationsPermissionState.UNCHECKED)
    val isAskToRateBannerVisible = MutableStateFlow(false)
    val currentLabel = MutableStateFlow<ConversationLabelBo?>(null)
    val isAdmin = MutableStateFlow(true)
    val isAiLabelEnabling = MutableStateFlow(false)
    val dialog = MutableStateFlow<ConversationListVs.Dialog?>(null)

    // Grouping the inputs into small data classes lets the final combine take exactly four typed
    // flows while still seeing all twelve values.
    private val contentState = combine(
        conversations,
        filter,
        pageLoadingState,
        areLabelsEnabled,
        ::ContentState,
    )
    private val bannerState = combine(
        notificationPermissionContext,
        isAskToRateBannerVisible,
        ::BannerState,
    )
    private val labelState = combine(
        currentLabel,
        isAdmin,
        isAiLabelEnabling,
        ::LabelState
    )

    // The debounce keeps only the last of any updates arriving within 200 ms, and
    // distinctUntilChanged drops results equal to the previous one, so equal items do not re-emit.
    // Subscribers see Loading until the first result arrives on the dispatcher.
    val state: StateFlow<ContentVs2<ConversationListVs>> = combine(
        contentState,
        bannerState,
        labelState,
        dialog,
    ) { state, banners, labels, dialog ->
        when {
            // A current label that is not available wins over everything else, so even a non-empty
            // list is hidden behind the blocked view.
            labels.currentLabel != null && labels.currentLabel.isAvailable.not() -> ContentVs2.Error(
                ConversationListEmptyVsFactory.createLabelBlocked()
            )

            // An empty list does not always mean an empty screen: the page loading state decides
            // between an empty view, an error and Loading.
            state.conversations.isEmpty() -> toNoConversationsVs(
                state.pageLoadingState,
                state.filter?.status,
                labels.currentLabel,
                labels.isAdmin,
                labels.isAiLabelEnabling
            )

            else -> ContentVs2.Data(
                ConversationListVs(
                    filtersHash = state.filter?.hashCode() ?: 0,
                    items = buildItemsVs(
                        banners.notificationPermissionContext,
                        banners.isAskToRateBannerVisible,
                        state.conversations,
                        state.areLabelsEnabled,
                        state.pageLoadingState,
                        labels.currentLabel,
                        labels.isAdmin,
                        labels.isAiLabelEnabling
                    ),
                    dialog = dialog,
                )
            )
        }
    }.debounce(200L).distinctUntilChanged()
        .flowOn(dispatcher)
        .stateIn(
            scope = scope,
            started = SharingStarted.whileSubscribedWithDelay,
            initialValue = ContentVs2.Loading,
        )

    // Items come out in a fixed order: at most one notification or rating banner, then the AI
    // label banner, then the conversations, then a paging footer. Absent optional items are null
    // and filtered out, so a loaded list with no banners is just the conversations.
    private fun buildItemsVs(
        notificationPermissionContext: NotificationsPermissionState,
        isAskToRateBannerVisible: Boolean,
        conversations: List<ConversationWithLabels>,
        areLabelsEnabled: Boolean,
        pageLoadingState: ContentBo<Unit>,
        currentLabel: ConversationLabelBo?,
        isAdmin: Boolean,
        isAiLabelEnabling: Boolean
    ) = buildList {
        add(getBannerIfNeeded(notificationPermissionContext, isAskToRateBannerVisible))
        add(getAiLabelDisabledBannerIfNeeded(currentLabel, isAdmin, isAiLabelEnabling))
        addAll(mapConversationToVs(conversations, areLabelsEnabled))
        add(getPageLoadingItemIfNeeded(pageLoadingState))
    }.filterNotNull().asImmutable()

    private fun getAiLabelDisabledBannerIfNeeded(
        currentLabel: ConversationLabelBo?,
        isAdmin: Boolean,
        isLoading: Boolean
    ): AiLabelDisabledBannerItem? {
        // Only an AI label that is disabled produces the banner; any other label type or an
        // enabled AI label yields null.
        val ai = currentLabel as? ConversationLabelBo.Ai ?: return null
        if (ai.isEnabled) return null

        return AiLabelDisabledBannerItem(
            labelName = ai.name,
            isAdmin = isAdmin,
            isLoading = isLoading,
        )
    }

    // Only a finished load with no conversations shows the empty state, and a missing filter
    // status defaults to Open. A failed load shows an error built from its throwable, and any
    // other state, such as Loading, stays Loading.
    private fun toNoConversationsVs(
        pageLoadingState: ContentBo<Unit>,
        filterStatus: ConversationFilterBo.Status?,
        currentLabel: ConversationLabelBo?,
        isAdmin: Boolean,
        isLoading: Boolean
    ): ContentVs2<ConversationListVs> = when (pageLoadingState) {
        is ContentBo.Data -> ContentVs2.Error(
            ConversationListEmptyVsFactory.createNoConversations(
                label = currentLabel,
                status = filterStatus ?: ConversationFilterBo.Status.Open,
                isAdmin = isAdmin,
                isLoading = isLoading
            )
        )

        is ContentBo.Error -> ContentVs2.Error(pageLoadingState.throwable.toEmptyVs2())
        else -> ContentVs2.Loading
    }

    // The footer reflects paging: nothing once loaded, a progress item while loading, and a retry
    // item after an error.
    private fun getPageLoadingItemIfNeeded(loadingState: ContentBo<Unit>): ConversationListItemVs? {
        return when (loadingState) {
            is ContentBo.Data -> null
            is ContentBo.Loading -> PagingProgressItem
            is ContentBo.Error -> PagingRetryItem
        }
    }

    // Notification banners take priority over the rating banner. For example, DENIED with the
    // rating banner visible yields only NotificationsDeniedItem.
    private fun getBannerIfNeeded(
        notificationPermissionContext: NotificationsPermissionState,
        isAskToRateBannerVisible: Boolean
    ): ConversationListItemVs? {
        return when {
            notificationPermissionContext == NotificationsPermissionState.DENIED ->
                NotificationsDeniedItem

            notificationPermissionContext == NotificationsPermissionState.PERMANENTLY_DENIED ->
                NotificationsPermanentlyDeniedItem

            isAskToRateBannerVisible -> AskToRateItem

            else -> null
        }
    }

    // The paused flag in the key is read from the clock at mapping time. A conversation paused
    // until now plus 1000 ms keys as true, and on the first recomputation after that moment it
    // keys as false, so its item is rebuilt with isPaused off. Label names are mapped only when
    // labels are enabled; otherwise the item gets an empty list.
    private fun mapConversationToVs(
        conversations: List<ConversationWithLabels>,
        areLabelsEnabled: Boolean
    ) = conversations.map { conversation ->
        // cache optimization
        // Items are reused whenever an earlier conversation was equal with the same labels flag and
        // paused state, so a cached item is returned unchanged and only a new one builds a new item.
        val key = Triple(conversation, areLabelsEnabled, System.currentTimeMillis() < conversation.conversation.automationPausedUntilMs)
        val vs = hashCache[key] ?: toVs(
            conversation = conversation.conversation,
            labels = if (areLabelsEnabled) conversation.labels.map { it.toBo().displayName }
            else emptyList()
        ).also { hashCache[key] = it }

        vs
    }

    // The contact name prefers the user's title over the name, and a deleted contact is flagged in
    // the payload. isPaused uses the same clock comparison as the cache key.
    private fun toVs(
        conversation: Conversation,
        labels: List<String>
    ) = ConversationItemVs(
        id = conversation.id.asStringId(),
        payload = ConversationItemVs.Payload(
            conversationId = conversation.id,
            lastMessageChannelId = conversation.lastMessage?.channelId,
            isContactDeleted = conversation.user.status == User.Status.Deleted,
        ),
        avatarUrl = conversation.user.avatarUrl,
        contactName = conversation.user.title ?: conversation.user.name,
        lastMessage = conversation.lastMessage?.toVs(),
        status = conversation.toStatus(),
        labels = labels.asImmutable(),
        lastUpdate = conversation.lastUpdate(),
        isPaused = System.currentTimeMillis() < conversation.automationPausedUntilMs
    )

    // An unread conversation is always NEW whatever its last message says. A read one takes the
    // last message's status, or OTHER when there is no last message or it gives none.
    private fun Conversation.toStatus(): ConversationItemVs.Status {
        return if (read.not()) ConversationItemVs.Status.NEW
        else lastMessage?.toStatus() ?: ConversationItemVs.Status.OTHER
    }

    // A last message without displayable text is dropped, so the item shows no preview line rather
    // than an empty one.
    private fun LastMessage.toVs(): ConversationItemVs.LastMessage? {
        val text = toLastMessageText()
        return if (text == null) null
        else ConversationItemVs.LastMessage(text = text)
    }

    // A conversation timestamp of 0 falls back to the last message's timestamp. For example,
    // timestamp 0 with a last message at 5000 formats 5000, while 0 and no last message, or a last
    // message also at 0, gives null and no time is shown.
    private fun Conversation.lastUpdate(): TextValue2? {
        val timeStamp = if (timestamp == 0L) lastMessage?.timestamp else timestamp

        return timeStamp
            ?.normalizeTimestamp()
            ?.asText()
    }

    // A zero timestamp means no timestamp
    internal fun Long.normalizeTimestamp(): Long? {
        return if (this == 0L) null else this
    }

    // The millisecond value is converted to a date-time first and then formatted into display
    // text.
    private fun Long.asText(): TextValue2 = toDateTime().formatAsTextValue2()

    // As data classes, these groupings compare by value, so equal inputs yield equal groupings
    // and, in turn, equal screen states.
    private data class ContentState(
        val conversations: List<ConversationWithLabels>,
        val filter: ConversationFilterBo?,
        val pageLoadingState: ContentBo<Unit>,
        val areLabelsEnabled: Boolean
    )

    private data class BannerState(
        val notificationPermissionContext: NotificationsPermissionState,
        val isAskToRateBannerVisible: Boolean
    )

    private data class LabelState(
        val currentLabel: ConversationLabelBo?,
        val isAdmin: Boolean,
        val isAiLabelEnabling: Boolean,
    )
}
