/*
 * Renders a live chat conversation as a scrolling list of messages with its surrounding controls.
 * MessageListScreen applies the chat theme, creates one location-snapshot cache for the screen,
 * and hands everything to MessageListScreenContent. Messages draws the list bottom-up in a
 * reversed LazyColumn, scrolls to highlighted messages, reports paging, and shows a jump button
 * once the user scrolls away from item 0. Message picks the composable for each item type.
 * LastMessageHandler and its two helpers track the newest chat message, using state saved across
 * recreation, and scroll back to item 0 when a new one arrives. quickScrollToIndex jumps close to
 * a far target before animating the rest of the way.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.util.LruCache
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.model.LatLng
import com.evrilin.R
import com.evrilin.common.presentation.paging.action.PagingActionItem
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.common.StableHolder
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.common.stable
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.progressitem.ProgressItem
import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.livechat.common.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackCallbacks
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackState
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessage
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessageVs
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessage
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.card.OutCardMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.card.OutCardMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.cards.OutCardsMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.cards.OutCardsMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.date.DateItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.date.DateItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`.InFileMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`.InFileMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.out.OutFileMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.out.OutFileMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`.InImageMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`.InImageMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.out.OutImageMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.out.OutImageMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner.InfoBannerItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`.InLocationMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`.InLocationMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.out.OutLocationMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.out.OutLocationMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.notes.NoteItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.notes.NoteItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`.InDalleDor
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`.InDalleDorVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out.OutDalleDor
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out.OutDalleDorVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`.InTextItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`.InTextMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextItemVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextMessageItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`.InVideoMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`.InVideoMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoStyle
import com.evrilin.ui.livechat.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlinx.coroutines.launch

/**
 * Default number of list items quickScrollToIndex will animate across; a target farther than this
 * from the first visible item is reached by an instant jump first.
 */
private const val DEFAULT_JUMP_THRESHOLD = 10

/**
 * Cubic Bezier curve whose control points keep the start flat and the end flat, so motion starts
 * slowly, speeds up through the middle and slows into the end.
 */
val EaseInOutCubicEasing: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

/**
 * Pivot at the left edge, halfway down, for scale or rotate transforms that should grow from the
 * start side.
 */
val TransformOriginStart = TransformOrigin(0.0f, 0.5f)

/**
 * Pivot at the right edge, halfway down; the mirror of TransformOriginStart.
 */
val TransformOriginEnd = TransformOrigin(1.0f, 0.5f)

@Composable
internal fun MessageListScreen(
    colors: LiveChatColors,
    vs: ContentVs2<MessageListDataState>,
    sendTemplateBottomSheetVs: ConversationBottomSheetVs?,
    confirmDiscardSendTemplateDialogVs: DialogVs? = null,
    messageHighlightVs: StableHolder<IndexedValue<MessageHighlightVs?>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    onFabClick: () -> Unit,
    messageListCallbacks: MessageListCallbacks,
    audioPlaybackState: AudioPlaybackState?,
    audioPlaybackCallbacks: AudioPlaybackCallbacks,
    suggests: ImmutableList<SuggestVs>,
    onSuggestClick: (SuggestCallbackResult) -> Unit,
    onViewScheduledMessagesClick: () -> Unit,
    scheduledMessagesInfoVs: ScheduledMessagesInfoVs?,
    chatBoxState: ChatBoxVs2,
    chatBoxCallbacks: ChatBoxCallbacks,
    onMessageHighlighted: () -> Unit,
    quickActionsMenuCallbacks: QuickActionsMenuCallbacks,
    pauseAutomationMenuCallbacks: PauseAutomationMenuCallbacks,
    attachmentsMenuCallbacks: AttachmentsMenuCallbacks,
    confirmUnsubscribeDialogCallbacks: ConfirmUnsubscribeDialogCallbacks,
    menuCallbacks: MenuCallbacks,
) {
    // One LruCache holding at most 20 map snapshots, keyed by coordinates. It is remembered so it
    // survives recomposition, and it reaches the location message items as snapshotCache, so a map
    // already rendered for the same LatLng can be reused instead of rebuilt. When more than 20
    // entries are added, the least recently used one is dropped.
    val locationStorage = remember { mutableStateOf(LruCache<LatLng, ImageBitmap>(20)) }

    LiveChatTheme(colors) {
        MessageListScreenContent(
            bottomSheet = sendTemplateBottomSheetVs,
            menuCallbacks = menuCallbacks,
            dialog = confirmDiscardSendTemplateDialogVs,
            confirmUnsubscribeDialogCallbacks = confirmUnsubscribeDialogCallbacks,
            audioPlaybackState = audioPlaybackState,
            audioPlaybackCallbacks = audioPlaybackCallbacks,
            scheduledMessagesInfoVs = scheduledMessagesInfoVs,
            suggests = suggests,
            onSuggestClick = onSuggestClick,
            chatBoxState = chatBoxState,
            chatBoxCallbacks = chatBoxCallbacks,
            onViewScheduledMessagesClick = onViewScheduledMessagesClick,
            vs = vs,
            locationStorage = locationStorage,
            messageHighlightVs = messageHighlightVs,
            onEmptyViewButtonClick = onEmptyViewButtonClick,
            onEmptyViewSecondButtonClick = onEmptyViewSecondButtonClick,
            messageListCallbacks = messageListCallbacks,
            onFabClick = onFabClick,
            onMessageHighlighted = onMessageHighlighted,
            quickActionsMenuCallbacks = quickActionsMenuCallbacks,
            pauseAutomationMenuCallbacks = pauseAutomationMenuCallbacks,
            attachmentsMenuCallbacks = attachmentsMenuCallbacks,
        )
    }

    // The key is the remembered state object, which does not change, so this effect is set up
    // once. onDispose runs only when the screen leaves composition and empties the cache,
    // releasing the held bitmaps.
    DisposableEffect(locationStorage) {
        onDispose {
            locationStorage.value.evictAll()
        }
    }
}

@Composable
internal fun BoxScope.Messages(
    modifier: Modifier,
    vs: ContentVs2<MessageListDataState>,
    locationStorage: State<LruCache<LatLng, ImageBitmap>>,
    messageHighlightVs: StableHolder<IndexedValue<MessageHighlightVs?>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    messageListCallbacks: MessageListCallbacks,
    onFabClick: () -> Unit,
    onMessageHighlighted: () -> Unit,
) {
    // Remembered outside the ContentWrapper lambda and starting at scale 1f, so every item of the
    // list shares this single animation instance.
    val itemScaleAnimation = remember { Animatable(1f) }

    ContentWrapper(
        vs = vs,
        callbacks = EmptyViewCallbacks2(
            onButtonClick = { onEmptyViewButtonClick(it) },
            onSecondButtonClick = { onEmptyViewSecondButtonClick(it) },
        )
    ) { state ->
        val messages = state.messages
        // The scope is tied to this content slot; the jump button uses it to launch scrolls from
        // click handlers.
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        // The IndexedValue splits into a counter and an optional message. The effect is keyed on
        // the counter, so sending the same message again with a new index triggers the scroll
        // again. A null message only restarts the effect, and nothing is scrolled.
        val (highlightIndex, messageToHighlight) = messageHighlightVs.item
        LaunchedEffect(highlightIndex) {
            if (messageToHighlight != null) {
                scrollToMessageHighlight(messageToHighlight, state, listState)
            }
        }

        // Starts empty and is handed to every item, so the items can record which highlight index
        // they last acted on. This state is shared across all rows rather than kept per row.
        val lastMessageHighlightValueIndex: MutableState<Int?> = remember {
            mutableStateOf(null)
        }

        // The newest-message tracking runs only when no later page can be appended, meaning the
        // list already ends at the newest messages. Otherwise a message found at the front would
        // not be the real newest.
        if (!state.canAppendLaterMessages) {
            LastMessageHandler(
                listState = listState,
                findLastMessage = remember(messages) {
                    {
                        // Because the layout is reversed, index 0 sits at the bottom. Searching
                        // from the front for the first LiveChatMessageVs skips date headers,
                        // paging items and banners. For example, with [DateItemVs, OutTextItemVs,
                        // ...] it returns 1 and that item; if no chat message exists it returns -1
                        // and null.
                        val lastMessageIndex = messages.indexOfFirst { it is LiveChatMessageVs }
                        lastMessageIndex to if (lastMessageIndex > -1) {
                            messages[lastMessageIndex]
                        } else null
                    }
                },
            )
        }

        // With reverseLayout, index 0 is drawn at the bottom edge, so scrolling to item 0 shows
        // the bottom of the conversation, and firstVisibleItemIndex counts rows scrolled up from
        // the bottom.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            reverseLayout = true,
        ) {
            // Keying by id lets rows keep their state and the scroll position stay anchored when
            // items are inserted ahead of them. Ids must be unique within the list, because
            // LazyColumn rejects duplicate keys. contentType by class lets a scrolled-off row's
            // composition be reused only by an item of the same class.
            items(
                count = messages.size,
                key = { messages[it].id },
                contentType = { messages[it]::class.java },
                itemContent = MessageListItemContent(
                        content = state,
                        messageHighlightValueIndex = highlightIndex,
                        lastMessageHighlightValueIndex = lastMessageHighlightValueIndex,
                        messageHighlightValue = messageToHighlight,
                        itemScaleAnimation = itemScaleAnimation,
                        onMessageHighlighted = onMessageHighlighted,
                        modifier = modifier,
                        callbacks = messageListCallbacks,
                        snapshotCache = locationStorage,
                    )
            )
        }

        // The count passed for paging includes only real chat messages, so dates, banners and
        // paging rows do not affect it.
        LazyListPagingHandler(
            listState = listState,
            count = state.messages.count { it is LiveChatMessageVs },
            pagingCallbacks = messageListCallbacks,
        )

        // derivedStateOf turns every scroll change into a single boolean, so the button's
        // visibility recomposes only when that boolean flips. For example, scrolling until row 3
        // is first visible gives true; returning to row 0 gives false.
        val isFabVisible = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        // The button is pinned 16dp in from the bottom-right corner of the enclosing Box and fades
        // in and out instead of popping.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp),
            visible = isFabVisible.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = MessageListFabContent(
                onFabClick = onFabClick,
                content = state,
                coroutineScope = coroutineScope,
                listState = listState,
            ),
        )
    }
}

/**
 * Chooses the composable for an item by its runtime type. Incoming bubbles get 16dp of horizontal
 * padding and outgoing ones 8dp; the audio, video, story and system items receive the modifier
 * unchanged. canCreateSnippet enables the message menu on text, card and template items. A type
 * not listed falls to else and draws nothing, so a new item class also needs a branch here.
 */
@Composable
internal fun Message(
    modifier: Modifier,
    vs: ItemVs2,
    messageListCallbacks: MessageListCallbacks,
    locationStorage: State<LruCache<LatLng, ImageBitmap>>,
    canCreateSnippet: Boolean,
) {
    when (vs) {
        is OutCardsMessageVs -> OutCardsMessageItem(
            modifier = modifier
                .padding(vertical = 4.dp),
            state = vs,
            canCreateSnippet = canCreateSnippet,
            callbacks = messageListCallbacks,
        )

        is OutCardMessageVs -> OutCardMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            canCreateSnippet = canCreateSnippet,
            callbacks = messageListCallbacks,
        )

        is PagingActionVs2 -> PagingActionItem(
            text = vs.action.getString(),
            onClick = { messageListCallbacks.onPagingActionClick(vs.direction) },
        )

        is InImageMessageVs -> InImageMessageItem(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            state = vs,
            callbacks = messageListCallbacks,
        )

        is OutImageMessageVs -> OutImageMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            callbacks = messageListCallbacks,
        )

        is InTextItemVs -> InTextMessageItem(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            state = vs,
            messageMenuEnabled = canCreateSnippet,
            callbacks = messageListCallbacks,
        )

        is OutTextItemVs -> OutTextMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            isMenuEnabled = canCreateSnippet,
            callbacks = messageListCallbacks,
        )

        is InfoBannerItemVs -> InfoBannerItem(
            title = vs.key,
            icon = vs.icon,
            header = vs.title?.getString(),
            message = vs.message.getString(),
            actionLabel = vs.actionText?.getString(),
            actionIcon = vs.actionIcon,
            avatar = vs.senderIcon,
            callbacks = messageListCallbacks,
            scheme = if (vs.isWarning) {
                // Banners flagged as warnings use the yellow palette; all others use blue.
                InfoBannerDefaults.Palette.Yellow()
            } else InfoBannerDefaults.Palette.Blue(),
        )

        is DateItemVs -> DateItem(
            text = vs.text.getString(),
        )

        is PagingProgressItemVs -> ProgressItem()

        is SystemMessageItemVs -> SystemMessage(
            modifier = modifier,
            state = vs,
            callbacks = messageListCallbacks,
        )

        is InDalleDorVs -> InDalleDor(
            modifier = modifier,
            state = vs,
            callbacks = messageListCallbacks,
        )

        is OutDalleDorVs -> OutDalleDor(
            modifier = modifier,
            state = vs,
            callbacks = messageListCallbacks,
        )

        is InAudioMessageVs -> InAudioMessage(
            modifier = modifier,
            state = vs,
            callbacks = messageListCallbacks,
        )

        is InVideoMessageVs -> InVideoMessage(
            modifier = modifier,
            vs = vs,
            callbacks = messageListCallbacks,
        )

        is OutAudioMessageVs -> OutAudioMessage(
            modifier = modifier,
            state = vs,
            backgroundColor = LiveChatTheme.colors.outgoingMessage.background,
            actionButtonColor = LightColors.neutral,
            textColor = LiveChatTheme.colors.outgoingMessage.text,
            callbacks = messageListCallbacks,
        )

        is NoteItemVs -> NoteItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            callbacks = messageListCallbacks,
        )

        is OutTemplateMessageVs -> OutTemplateMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            canCreateSnippet = canCreateSnippet,
            callbacks = messageListCallbacks,
        )

        is InFileMessageVs -> InFileMessageItem(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            state = vs,
            callbacks = messageListCallbacks,
        )

        is InLocationMessageVs -> InLocationMessageItem(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            snapshotCache = locationStorage,
            state = vs,
            callbacks = messageListCallbacks,
        )

        is OutFileMessageVs -> OutFileMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            state = vs,
            callbacks = messageListCallbacks,
        )

        is OutLocationMessageVs -> OutLocationMessageItem(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            snapshotCache = locationStorage,
            state = vs,
            callbacks = messageListCallbacks,
        )

        else -> Unit
    }
}

/**
 * Runs on every recomposition while the list is at its newest end. It finds the newest chat
 * message and keeps a saved record of its index, id and visibility. The visibility helper keeps
 * the visible flag current as the user scrolls. The change helper compares the saved id with the
 * current one and decides whether to scroll to the bottom. Because the record is saved with a
 * Saver, it survives activity recreation, so a restored screen does not mistake its existing
 * newest message for a new arrival.
 */
@Composable
private fun LastMessageHandler(
    listState: LazyListState,
    findLastMessage: () -> Pair<Int, ItemVs2?>,
) {
    val (lastMessageIndex, item) = findLastMessage()
    // findLastMessage returns a null item exactly when the index is -1; both checks guard the same
    // empty case. When there are no chat messages, no state is created and neither helper runs.
    if (item == null || lastMessageIndex == -1) return

    // The initializer runs only when nothing was saved yet and assumes the user starts at the
    // newest message. After that, the record is changed only by the two callbacks below.
    val lastMessageState = rememberSaveable(saver = LastMessageState.Saver) {
        LastMessageState(
            index = lastMessageIndex,
            id = item.id,
            visible = true,
        )
    }

    LastMessageVisibilityChangeHandler(
        state = lastMessageState,
        listState = listState,
        onCheckVisibility = { lastMessageState.visible = it }
    )

    LastMessageChangeHandler(
        state = lastMessageState,
        listState = listState,
        lastMessageIndex = lastMessageIndex,
        item = item,
        onCheckLastMessageState = {
            lastMessageState.run {
                // The fields are copied into the one instance that rememberSaveable holds, because
                // swapping in the new object would leave the saved instance stale.
                this.id = it.id
                this.index = it.index
                this.visible = it.visible
            }
        }
    )
}

/**
 * Reports whether the tracked message's row is inside the visible window, calling back only when
 * the result differs from the stored flag.
 */
@Composable
private fun LastMessageVisibilityChangeHandler(
    listState: LazyListState,
    state: LastMessageState?,
    onCheckVisibility: (Boolean) -> Unit,
) {
    // Never true for the callers shown here, since LastMessageHandler always passes a non-null
    // record.
    if (state == null) return

    // The derived state is rebuilt only when the tracked index changes. Between rebuilds, it
    // recalculates on scroll because it reads the list state's index and layout info.
    val isLastMessageVisible = remember(state.index) {
        derivedStateOf {
            val firstVisibleItemIndex = listState.firstVisibleItemIndex
            // While nothing is laid out yet, the window collapses to the first visible index
            // alone.
            val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo
                .lastOrNull()?.index ?: firstVisibleItemIndex

            // Both bounds are inclusive. For example, with rows 0 to 7 on screen, index 0 gives
            // true; after scrolling so that rows 5 to 12 show, index 0 gives false.
            val isLastMessageInVisibleRange = firstVisibleItemIndex <= state.index &&
                state.index <= lastVisibleItemIndex

            isLastMessageInVisibleRange
        }
    }

    // This runs during composition, so the callback fires only on a real change and the flag is
    // not rewritten on every recomposition.
    if (state.visible != isLastMessageVisible.value) {
        onCheckVisibility(isLastMessageVisible.value)
    }
}

/**
 * Reacts when the newest message's id differs from the saved one. It scrolls to the bottom if the
 * user was viewing the previous newest message, or if the new one is an outgoing message not sent
 * by the bot, and then records the new index and id. For example, if the user has scrolled up and
 * an incoming reply arrives, the view stays put; if the user sends a message, it scrolls down
 * anyway.
 */
@Composable
private fun LastMessageChangeHandler(
    listState: LazyListState,
    state: LastMessageState?,
    lastMessageIndex: Int,
    item: ItemVs2,
    onCheckLastMessageState: (LastMessageState) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val itemKey = item.id
    // Keyed on both ids, so the effect reruns whenever either one changes. On first composition,
    // the saved record was built from this same item, so the ids match and nothing happens.
    LaunchedEffect(state?.id, itemKey) {
        if (state?.id != itemKey) {
            if (state != null) {
                val isMessageInOutgoingAndNotFromBot =
                    item is OutLiveChatMessageVs && !item.isBotMessage
                if (state.visible || isMessageInOutgoingAndNotFromBot) {
                    // The scroll is launched in the composition's scope, not this effect's
                    // coroutine, which is cancelled whenever the effect's keys change.
                    coroutineScope.launch {
                        // Item 0 is the bottom row because the layout is reversed.
                        listState.scrollToItem(0)
                    }
                }
            }
            // The new index and id are recorded, but the previous visibility is carried over; a
            // missing record counts as visible.
            onCheckLastMessageState(
                LastMessageState(
                    index = lastMessageIndex,
                    id = itemKey,
                    visible = (state?.visible ?: true),
                )
            )
        }
    }
}

/**
 * Scrolls to an index either instantly or smoothly. Smooth mode first teleports to within
 * jumpThreshold rows of the target and then animates only the remaining distance, so a long scroll
 * does not animate through every row in between.
 */
suspend fun LazyListState.quickScrollToIndex(
    index: Int,
    smoothScroll: Boolean = true,
    jumpThreshold: Int = DEFAULT_JUMP_THRESHOLD,
) {
    if (!smoothScroll) {
        scrollToItem(index)
        return
    }
    // With row 0 first visible, target 50 and threshold 10, this jumps to 40, and the animation
    // then covers rows 40 to 50.
    jumpToCloseIndexIfNecessary(index, jumpThreshold)
    animateScrollToItem(index)
}

/**
 * Picks a landing row jumpThreshold away from the target on the side the list is coming from, and
 * uses -1 to mean no jump.
 */
private suspend fun LazyListState.jumpToCloseIndexIfNecessary(
    index: Int,
    jumpThreshold: Int,
) {
    val indexDiff = index - firstVisibleItemIndex
    val closeIndex = when {
        // Target is above the threshold ahead, so the landing row stops jumpThreshold short of it,
        // floored at 0.
        indexDiff > jumpThreshold -> maxOf(0, index - jumpThreshold)
        // Target is more than the threshold behind; for example, first visible 60 and target 5
        // give min(last, 15), landing at 15. With zero items, this produces -1, which matches the
        // no-jump value, so no scroll happens.
        indexDiff < -jumpThreshold -> minOf(layoutInfo.totalItemsCount - 1, index + jumpThreshold)
        else -> -1
    }
    if (closeIndex != -1) {
        scrollToItem(closeIndex)
    }
}

/**
 * Draws the screen in its loading state with a fixed color set, using callback objects whose
 * methods all do nothing. The scheduled-messages banner shows the plural string for a count of 3.
 */
@Composable
fun MessageListScreenPreview() {
    val callbacks = object : MessageListCallbacks {
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onMessageReplyClick(messageId: String, shouldScrollTo: Boolean) {}
        override fun onPagingActionClick(direction: PagingDirection) {}
        override fun onImageClick(url: String) {}
        override fun onPlayVideoClick(url: String) {}
        override fun onAudioActionButtonClick(url: String, messageId: String, position: Long) {}
        override fun onStoryClick(
            url: String?,
            source: DalleDorSource,
            messageType: MessageType,
        ) {}

        override fun onShareMessageClick(messageId: Long) {}
        override fun onMapClick(lat: Double, lng: Double) {}
        override fun onDownloadFileClick(url: String, fileName: String) {}
        override fun onCancelUploadFileClick(messageId: String) {}
        override fun onCancelDownloadFileClick(url: String, fileName: String) {}
        override fun onOpenFileClick(uri: String) {}
        override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {}
        override fun onStopObserveFile(messageId: String, fileUrl: String) {}
        override fun onCopyTextClick(text: String) {}
        override fun onCreateCannedResponseClick(text: String) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
        override fun onRemoveClick(messageId: Long, labelId: Long) {}
        override fun onGoodClick(messageId: Long, labelId: Long) {}
    }
    val quickActionsMenuCallbacks = object : QuickActionsMenuCallbacks {
        override fun onCloseMenuClick() {}
        override fun onTagsClick() {}
        override fun onAssignedManagerClick() {}
        override fun onSequencesClick() {}
        override fun onCufsClick() {}
        override fun onMarkThreadAsUnreadClick() {}
        override fun onShareThreadClick() {}
        override fun onPauseAutomationClick() {}
        override fun onUnsubscribeClick() {}
        override fun onSystemMessagesVisibilityChange(visibility: SystemMessagesVisibility) {}
    }
    val pauseAutomationMenuCallbacks = object : PauseAutomationMenuCallbacks {
        override fun onResumeAutomationClick() {}
        override fun onPauseIntervalClick(interval: Long, text: String) {}
    }
    val attachmentsMenuCallbacks = object : AttachmentsMenuCallbacks {
        override fun onCloseMenuClick() {}
        override fun onCannedResponsesClick() {}
        override fun onFlowsClick() {}
        override fun onMessageTemplatesClick() {}
        override fun onPhotoClick() {}
        override fun onFileClick() {}
        override fun onAudioClick() {}
        override fun onLocationClick() {}
        override fun onRecentClick(item: RecentVs) {}
    }
    val confirmUnsubscribeDialogCallbacks = object : ConfirmUnsubscribeDialogCallbacks {
        override fun onUnsubscribeConfirmed() {}
    }
    val menuCallbacks = object : MenuCallbacks {
        override fun onMenuClosed() {}
    }
    // Every required callback group is supplied as an empty object, so no interaction in this
    // render has an effect.
    MessageListScreen(
        colors = FacebookLiveChatColors,
        vs = ContentVs2.Loading,
        sendTemplateBottomSheetVs = null,
        confirmDiscardSendTemplateDialogVs = null,
        messageHighlightVs = IndexedValue(0, null).stable(),
        onEmptyViewButtonClick = {},
        onEmptyViewSecondButtonClick = {},
        onFabClick = {},
        messageListCallbacks = callbacks,
        audioPlaybackState = null,
        audioPlaybackCallbacks = AudioPlaybackCallbacks(
            mediaItem = { _, _ ->
                MediaItem.fromUri("")
            },
            audioPlayerListener = object : Player.Listener {}
        ),
        suggests = immutableListOf(),
        onSuggestClick = {},
        onViewScheduledMessagesClick = {},
        scheduledMessagesInfoVs = ScheduledMessagesInfoVs(
            message = R.plurals.scheduled_messages
                .toTextValuePlural(3, "3".toTextValueChars()),
            style = ScheduledMessagesInfoStyle.Neutral,
        ),
        chatBoxState = ChatBoxVs2.None,
        chatBoxCallbacks = ChatBoxCallbacks(),
        onMessageHighlighted = {},
        quickActionsMenuCallbacks = quickActionsMenuCallbacks,
        pauseAutomationMenuCallbacks = pauseAutomationMenuCallbacks,
        attachmentsMenuCallbacks = attachmentsMenuCallbacks,
        confirmUnsubscribeDialogCallbacks = confirmUnsubscribeDialogCallbacks,
        menuCallbacks = menuCallbacks,
    )
}

/**
 * Gives the message id for incoming and outgoing chat messages and null for any other item, such
 * as dates or banners.
 */
private val ItemVs.messageId: Long?
    get() = when {
        // Each branch reads messageId on the smart-cast receiver, so the property's type comes
        // from that message class.
        this is InLiveChatMessageVs -> messageId

        this is OutLiveChatMessageVs -> messageId

        else -> null
    }
