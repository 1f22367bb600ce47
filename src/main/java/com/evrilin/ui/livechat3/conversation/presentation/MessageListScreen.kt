/*
 * Builds a live-chat conversation screen as one column: optional audio player controls and
 * scheduled-message info at the top, a message list that fills the remaining height, then
 * suggestions and the chat input box. The message list is a reverse-layout LazyColumn inside a
 * ContentWrapper that shows either the loaded data or an empty or loading view. It also starts a
 * highlight-scroll effect, drives paging, and shows a FAB whose visibility is derived from the
 * scroll state. When no later messages can be appended, it tracks the newest message in saveable
 * state so that a new arrival can trigger a scroll. A map-snapshot cache is created once per
 * screen, passed down to the items, and cleared when the screen leaves composition.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.util.LruCache
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.model.LatLng
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.StableHolder
import com.evrilin.design.compose.common.stable
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBox
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestList
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import kotlin.collections.IndexedValue
import kotlinx.coroutines.launch

/**
 * Stacks the screen sections from top to bottom. Only the message Box has a weight, so every other
 * section takes its natural height and the list gets the rest.
 */
@Composable
fun MessageListScreen(
    colors: LiveChatColors,
    vs: ContentVs2<MessageListDataState>,
    messageHighlightVs: StableHolder<IndexedValue<MessageHighlightVs?>>,
    scheduledMessagesInfoVs: ScheduledMessagesInfoVs?,
    onNavigationIconClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    onFabClick: () -> Unit,
    messageListCallbacks: MessageListCallbacks,
    audioPlaybackState: AudioPlaybackState?,
    audioPlaybackCallbacks: AudioPlaybackCallbacks,
    suggests: ImmutableList<SuggestVs3>,
    onSuggestClick: (SuggestCallbackResult) -> Unit,
    onViewScheduledMessagesClick: () -> Unit,
    chatBoxState: ChatBoxVs2,
    chatBoxCallbacks: ChatBoxCallbacks,
    onMessageHighlighted: () -> Unit,
) {
    // An LruCache holding at most 20 LatLng-to-bitmap entries, remembered so one instance survives
    // recomposition. It is wrapped in a State so it can be handed down to the message items.
    val snapshotCache = remember {
        mutableStateOf(LruCache<LatLng, ImageBitmap>(20))
    }
    LiveChatTheme(colors) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The player controls and the scheduled-messages bar are each composed only while
            // their state is non-null, so the column shrinks when they are absent.
            if (audioPlaybackState != null) {
                AudioPlayerControls(
                    audioPlaybackState = audioPlaybackState,
                    mediaItem = audioPlaybackCallbacks.mediaItem,
                    onAudioPlayerCloseClick = audioPlaybackCallbacks.onAudioPlayerCloseClick,
                    audioPlayerListener = audioPlaybackCallbacks.audioPlayerListener,
                )
            }
            if (scheduledMessagesInfoVs != null) {
                ScheduledMessagesInfo(scheduledMessagesInfoVs, onViewScheduledMessagesClick)
            }
            // weight(1f) lets the list Box take whatever height the player, info bar, suggestions
            // and chat box leave over.
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                Messages(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    vs = vs,
                    snapshotCache = snapshotCache,
                    messageHighlightVs = messageHighlightVs,
                    onEmptyViewButtonClick = onEmptyViewButtonClick,
                    onEmptyViewSecondButtonClick = onEmptyViewSecondButtonClick,
                    callbacks = messageListCallbacks,
                    onFabClick = onFabClick,
                    onMessageHighlighted = onMessageHighlighted,
                )
            }
            SuggestList(
                modifier = Modifier.fillMaxWidth(),
                items = suggests,
                onItemClick = onSuggestClick,
            )
            ChatBox(
                modifier = Modifier.fillMaxWidth(),
                vs = chatBoxState,
                callbacks = chatBoxCallbacks,
            )
        }
    }


    // Keyed on the remembered State object, so the effect is set up once per screen; on dispose it
    // evicts every cached bitmap.
    DisposableEffect(snapshotCache) {
        onDispose { snapshotCache.value.evictAll() }
    }
}

/**
 * Declared on BoxScope so that the list and the FAB can use Modifier.align inside the parent Box.
 */
@Composable
private fun BoxScope.Messages(
    modifier: Modifier,
    vs: ContentVs2<MessageListDataState>,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    messageHighlightVs: StableHolder<IndexedValue<MessageHighlightVs?>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    callbacks: MessageListCallbacks,
    onFabClick: () -> Unit,
    onMessageHighlighted: () -> Unit,
) {
    // One Animatable, starting at scale 1f, is remembered above the ContentWrapper and passed to
    // messageItems.
    val itemScaleAnimation = remember { Animatable(1f) }
    // Empty-view button clicks forward the reason given by the wrapper unchanged; the trailing
    // lambda runs only when there is content data.
    ContentWrapper(
        vs = vs,
        callbacks = EmptyViewCallbacks2(
            onButtonClick = { onEmptyViewButtonClick(it) },
            onSecondButtonClick = { onEmptyViewSecondButtonClick(it) },
        )
    ) { content ->
        val messages = content.messages
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        val highlightVs = messageHighlightVs.item.value
        val highlightVsIndex = messageHighlightVs.item.index // it is necessary to restart the effect on each highlight attempt
        // Starts as null and is handed to messageItems together with the highlight index and
        // value.
        val currentHighlightedIndex = remember { mutableStateOf<Int?>(null) }
        LaunchedEffect(highlightVsIndex) {
            scrollToHighlightedMessage(highlightVs, content, listState)
        }

        // The newest-message tracking runs only when no later page exists, because until then the
        // newest loaded message is not the end of the conversation.
        if (!content.canAppendLaterMessages) {
            LastMessageHandler(listState, FirstLiveChatMessage(messages))
        }

        // With reverseLayout, index 0 sits at the bottom, so the list opens at the newest end and
        // lower indices are newer rows.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            reverseLayout = true,
        ) {
            messageItems(
                content = content,
                highlightedMessageIndex = highlightVsIndex,
                currentHighlightedIndex = currentHighlightedIndex,
                highlightVs = highlightVs,
                modifier = modifier,
                scaleAnimation = itemScaleAnimation,
                callbacks = callbacks,
                context = context,
                state = snapshotCache,
                onMessageHighlighted = onMessageHighlighted,
            )
        }

        // The paging handler receives the number of chat messages, not the number of rows, because
        // other ItemVs types in the list are excluded.
        val onlyMessagesCount = content.messages.count { it is LiveChatMessageVs } // count only chat messages
        LazyListPagingHandler(
            listState = listState,
            count = onlyMessagesCount,
            pagingCallbacks = callbacks
        )

        // derivedStateOf inside remember recomputes when the list state changes but triggers
        // recomposition only when the Boolean result actually flips.
        val shouldShowFab by remember { derivedStateOf(MessagesShouldShowFabLambda(listState)) }
        // Places the FAB in the bottom-end corner of the list Box, 16dp from each edge.
        val fabModifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp)
        AnimatedVisibility(
            visible = shouldShowFab,
            modifier = fabModifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            MessagesScrollToBottomFab(onFabClick, content, coroutineScope, listState)
        }
    }
}

/**
 * Gives the message id for incoming and outgoing chat messages and null for any other item type.
 */
private fun ItemVs.getMessageId() = when (this) {
    is InLiveChatMessageVs -> messageId
    is OutLiveChatMessageVs -> messageId
    else -> null
}

/**
 * Sets up newest-message tracking. It has two handlers: one keeps the stored visibility in sync
 * with the scroll position, and the other reacts when a different message becomes the newest.
 */
@Composable
private fun LastMessageHandler(
    listState: LazyListState,
    lastMessageInfo: () -> Pair<Int, ItemVs2?>
) {
    val (lastMessageIndex, lastMessage) = lastMessageInfo()
    // A null item or an index of -1 means there is nothing to track, so no saved state or handlers
    // are created.
    if (lastMessage == null || lastMessageIndex == -1) return
    // The Saver keeps index, id and visibility across configuration changes. The initial state
    // treats the current newest message as visible.
    val lastMessageState = rememberSaveable(saver = LastMessageState.Saver) {
        LastMessageState(lastMessageIndex, lastMessage.id, true)
    }

    LastMessageVisibilityChangeHandler(listState, lastMessageState) { visible ->
        lastMessageState.visible = visible
    }
    LastMessageChangeHandler(listState, lastMessageState, lastMessageIndex, lastMessage) { state ->
        lastMessageState.id = state.id
        lastMessageState.index = state.index
        lastMessageState.visible = state.visible
    }
}

@Composable
private fun LastMessageVisibilityChangeHandler(
    listState: LazyListState,
    lastMessageState: LastMessageState?,
    onVisibilityChange: (Boolean) -> Unit
) {
    if (lastMessageState == null) return
    // Checks whether the tracked index falls within the visible index range. For example, if
    // indices 0 to 12 are visible, index 0 counts as visible. With no visible items, the range
    // collapses to firstVisibleIndex alone.
    val newVisibility by derivedStateOf {
        val firstVisibleIndex = listState.firstVisibleItemIndex
        val lastVisibleIndex =
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: firstVisibleIndex
        lastMessageState.index in firstVisibleIndex..lastVisibleIndex
    }
    // The callback fires only when the computed visibility differs from the stored value, so an
    // unchanged scroll position writes nothing.
    if (lastMessageState.visible != newVisibility) {
        onVisibilityChange(newVisibility)
    }
}

/**
 * Reacts when the newest message's id differs from the stored id. It may scroll to the bottom, and
 * it always reports a new LastMessageState through onChange.
 */
@Composable
private fun LastMessageChangeHandler(
    listState: LazyListState,
    lastMessageState: LastMessageState?,
    lastMessageIndex: Int,
    lastMessage: ItemVs2,
    onChange: (LastMessageState) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val lastMessageId = lastMessage.id
    // Keyed on both ids, so the effect restarts whenever either the stored id or the incoming id
    // changes. After onChange stores the new id, the next run finds them equal and does nothing.
    LaunchedEffect(lastMessageState?.id, lastMessageId) {
        val lastMessageWasChanged = lastMessageState?.id != lastMessageId
        if (lastMessageWasChanged) {
            val wasVisibleLastMessage = lastMessageState?.visible == true
            // An outgoing message that is not a bot message always triggers a scroll, even when
            // the user had scrolled away from the bottom.
            val scrollToMyMessage = lastMessage is OutLiveChatMessageVs && !lastMessage.isBotMessage

            if (lastMessageState != null && (wasVisibleLastMessage || scrollToMyMessage)) {
                // trigger scrolling only when the last message was the visible one or if it was sent from me
                coroutineScope.launch {
                    scrollToLastMessage(listState)
                }
            }
            // The new state carries the previous visibility forward, defaulting to true when there
            // was no previous state. The visibility handler then corrects it on the next
            // composition.
            onChange(LastMessageState(lastMessageIndex, lastMessageId, lastMessageState?.visible ?: true))
        }
    }
}

/**
 * Scrolls to an index, instantly when smoothScroll is false. Otherwise it first jumps to within
 * jumpThreshold items of the target and then animates the rest. For example, with the first
 * visible item at 5, a target of 40 and a threshold of 10, it jumps to 30 and animates over the
 * last 10 items.
 */
suspend fun LazyListState.quickScrollToIndex(
    index: Int,
    smoothScroll: Boolean = true,
    jumpThreshold: Int = DEFAULT_JUMP_THRESHOLD,
) {
    if (!smoothScroll) return scrollToItem(index)
    jumpToCloseIndexIfNecessary(index, jumpThreshold)
    animateScrollToItem(index)
}

/**
 * Computes a jump target on the same side as the scroll direction, clamped to the list bounds, and
 * uses -1 to mean no jump is needed. For example, with the first visible item at 50, a target of 3
 * and a threshold of 10, the diff is -47, so it jumps to 13.
 */
private suspend fun LazyListState.jumpToCloseIndexIfNecessary(index: Int, jumpThreshold: Int) {
    val diff = index - firstVisibleItemIndex
    val jumpToIndex = when {
        diff > jumpThreshold -> (index - jumpThreshold).coerceAtLeast(0)

        // When totalItemsCount is 0, the clamp yields -1, which matches the sentinel, so no jump
        // happens.
        diff < -jumpThreshold -> (index + jumpThreshold).coerceAtMost(layoutInfo.totalItemsCount - 1)

        else -> -1
    }

    if (jumpToIndex != -1) {
        scrollToItem(jumpToIndex)
    }
}

/**
 * The default number of items that quickScrollToIndex animates over after a long jump.
 */
private const val DEFAULT_JUMP_THRESHOLD = 10
/**
 * A cubic Bézier curve with control points (0.65, 0) and (0.35, 1), so motion starts slowly and
 * also ends slowly.
 */
val EaseInOutCubicEasing: Easing = CubicBezierEasing(0.65f, 0.00f, 0.35f, 1.00f)
/**
 * TransformOrigin takes fractions of width and height. (0, 0.5) pivots at the left edge, vertical
 * center, and (1, 0.5) pivots at the right edge.
 */
val TransformOriginStart = TransformOrigin(0f, 0.5f)
val TransformOriginEnd = TransformOrigin(1f, 0.5f)

@Preview
@Composable
fun MessageListScreenPreview() {
    // Every callback is a no-op, so interactions in the preview have no effect.
    val callbacks = object : MessageListCallbacks {
        override fun onAudioActionButtonClick(url: String, messageId: String, seekTimeMs: Long) = Unit
        override fun onCreateCannedResponseClick(text: String) = Unit

        override fun onCopyTextClick(text: String) = Unit

        override fun onOpenFileClick(uri: String) = Unit

        override fun onDownloadFileClick(url: String, fileName: String) = Unit

        override fun onImageClick(url: String) = Unit

        override fun onMapClick(latitude: Double, longitude: Double) = Unit

        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) = Unit

        override fun onStopObserveFile(messageId: String, fileUrl: String) = Unit

        override fun onMessageReplyClick(messageId: String, click: Boolean) = Unit

        override fun onPagingActionClick(direction: PagingDirection) = Unit

        override fun onCancelDownloadFileClick(url: String, fileName: String) = Unit

        override fun onPlayVideoClick(url: String) = Unit

        override fun onTextShortcutClick(shortcut: Shortcut) = Unit

        override fun onOutMessageErrorClick(messageId: String) = Unit

        override fun onShareMessageClick(messageId: Long) = Unit

        override fun onStoryClick(
            url: String?,
            source: DalleDorSource,
            messageType: MessageType
        ) = Unit

        override fun onCancelUploadFileClick(messageId: String) = Unit
    }
    // With Loading content, no audio state and two scheduled messages, the preview shows the
    // scheduled-messages bar and the wrapper's loading view, but no player controls or message
    // rows.
    MessageListScreen(
        colors = FacebookLiveChatColors,
        vs = ContentVs2.Loading,
        messageHighlightVs = IndexedValue(0, null).stable(),
        scheduledMessagesInfoVs = ScheduledMessagesInfoVs.Many(2),
        onNavigationIconClick = {},
        onEmptyViewButtonClick = {},
        onEmptyViewSecondButtonClick = {},
        onFabClick = {},
        messageListCallbacks = callbacks,
        audioPlaybackState = null,
        audioPlaybackCallbacks = AudioPlaybackCallbacks(
            mediaItem = PreviewMediaItemFactory5,
            onAudioPlayerCloseClick = {},
            audioPlayerListener = object : Player.Listener {},
        ),
        suggests = immutableListOf(),
        onSuggestClick = {},
        onViewScheduledMessagesClick = {},
        chatBoxState = ChatBoxVs2.None,
        chatBoxCallbacks = ChatBoxCallbacks(),
        onMessageHighlighted = {},
    )
}
