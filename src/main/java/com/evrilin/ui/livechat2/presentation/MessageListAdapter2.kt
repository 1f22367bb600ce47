/*
 * Shows a chat message list in a RecyclerView by registering one item delegate per kind of message
 * or list row (text, image, audio, video, file, cards, template, date, system, paging, progress,
 * info banner, note and DalleDor rows) with a DelegationAdapter over ItemVs. The constructor only
 * routes callbacks and styling into those delegates. setItems is the single entry point for new
 * data: it diffs the current list against the incoming one, swaps the backing list, then sends the
 * change notifications through a ScrollToFirstUpdateCallback built from the layout manager and the
 * scroll hook.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.adapter.ScrollToFirstUpdateCallback
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner2.InfoBannerItemDelegateCompose
import com.evrilin.common.presentation.paging.action.PagingActionDelegateCompose
import com.evrilin.common.presentation.paging.loader3.ProgressItemDelegateCompose
import com.evrilin.design.base.ItemVs
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.`in`.InAudioMessageDelegate
import com.evrilin.ui.livechat2.presentation.items.audio.out.OutAudioMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.audio.out.OutAudioMessageDelegate
import com.evrilin.ui.livechat2.presentation.items.cards.card.OutCardMessageDelegateCompose
import com.evrilin.ui.livechat2.presentation.items.cards.cards.OutCardsMessageDelegateCompose
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.date2.DateItemDelegateCompose
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.`in`.InFileMessageItemDelegate
import com.evrilin.ui.livechat2.presentation.items.file.out.OutFileMessageItemDelegate
import com.evrilin.ui.livechat2.presentation.items.image.`in`.InImageMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.image.`in`.InImageMessageDelegate
import com.evrilin.ui.livechat2.presentation.items.image.out.OutImageMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.image.out.OutImageMessageDelegate
import com.evrilin.ui.livechat2.presentation.items.notes.NoteItemDelegate
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.`in`.InDalleDorDelegate
import com.evrilin.ui.livechat2.presentation.items.stories.out.OutDalleDorDelegate
import com.evrilin.ui.livechat2.presentation.items.system.SystemMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.system.SystemMessageDelegateCompose
import com.evrilin.ui.livechat2.presentation.items.template.OutTemplateMessageDelegate
import com.evrilin.ui.livechat2.presentation.items.text.`in`.InTextItemDelegate
import com.evrilin.ui.livechat2.presentation.items.text.out.OutTextItemDelegate
import com.evrilin.ui.livechat2.presentation.items.video.`in`.InVideoMessageDelegate
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors

/**
 * Several callbacks are shared by more than one delegate. fileCallbacks and fileObserverCallbacks
 * go to the in-file, out-file and template delegates, and videoMessageCallbacks goes to both the
 * in-video and template delegates, so changing one of these affects every row type that receives
 * it. layoutManager and onShouldScrollToFirstItem reach no delegate and are used only for
 * listUpdateCallback.
 */
class MessageListAdapter2(
    liveChatColors: LiveChatColors,
    messageListStylingParams: MessageListStylingParams,
    textMessageCallbacks: TextItemCallbacks,
    outMessageCallbacks: OutMessageCallbacks2,
    inImageMessageCallbacks: InImageMessageCallbacks,
    outImageMessageCallbacks: OutImageMessageCallbacks,
    systemMessageCallbacks: SystemMessageCallbacks,
    pagingActionCallbacks: (id: String) -> Unit,
    inStoryCallbacks: (DalleDorPayloadAction) -> Unit,
    outStoryCallbacks: (DalleDorPayloadAction) -> Unit,
    infoBannerCallbacks: InfoBannerCallbacks,
    inAudioMessageCallbacks: (action: AudioPlaybackPayloadAction) -> Unit,
    outAudioMessageCallbacks: OutAudioMessageCallbacks,
    videoMessageCallbacks: (url: String) -> Unit,
    onPhotoClick: (url: String) -> Unit,
    fileCallbacks: FileCallbacks,
    fileObserverCallbacks: FileObserverCallbacks,
    shortcutCallbacks: (item: Shortcut) -> Unit,
    onReplyClick: (messageId: String) -> Unit,
    layoutManager: LinearLayoutManager,
    onTextMessageInfoIconClicked: () -> Unit,
    onShouldScrollToFirstItem: () -> Unit,
) : DelegationAdapter<ItemVs>(
    OutCardsMessageDelegateCompose(liveChatColors, textMessageCallbacks),
    OutCardMessageDelegateCompose(liveChatColors, textMessageCallbacks, outMessageCallbacks),
    PagingActionDelegateCompose(pagingActionCallbacks),
    InImageMessageDelegate(inImageMessageCallbacks),
    OutImageMessageDelegate(outImageMessageCallbacks),
    InTextItemDelegate(textMessageCallbacks, onReplyClick),
    OutTextItemDelegate(liveChatColors, textMessageCallbacks, outMessageCallbacks, onTextMessageInfoIconClicked),
    InfoBannerItemDelegateCompose(infoBannerCallbacks),
    DateItemDelegateCompose(),
    ProgressItemDelegateCompose(),
    SystemMessageDelegateCompose(systemMessageCallbacks),
    InDalleDorDelegate(inStoryCallbacks),
    OutDalleDorDelegate(outStoryCallbacks),
    InAudioMessageDelegate(inAudioMessageCallbacks),
    InVideoMessageDelegate(videoMessageCallbacks),
    OutAudioMessageDelegate(outAudioMessageCallbacks, messageListStylingParams),
    NoteItemDelegate(shortcutCallbacks),
    OutTemplateMessageDelegate(
        liveChatColors, textMessageCallbacks, onPhotoClick, videoMessageCallbacks,
        fileCallbacks, fileObserverCallbacks, outMessageCallbacks
    ),
    InFileMessageItemDelegate(fileCallbacks, fileObserverCallbacks, liveChatColors),
    OutFileMessageItemDelegate(fileCallbacks, fileObserverCallbacks, outMessageCallbacks, liveChatColors),
) {

    // Created once per adapter and reused by every setItems call. It is handed this adapter
    // together with the layout manager and the scroll-to-first hook.
    private val listUpdateCallback = ScrollToFirstUpdateCallback(layoutManager, onShouldScrollToFirstItem, this)

    // Replaces the whole list in one step. For example, going from three items to none makes the
    // diff report a single removal of three rows starting at position 0.
    fun setItems(newItems: List<ItemVs>) {
        // Passing false turns off move detection, so an item that changed position is reported as
        // a removal plus an insertion rather than a move. The callback receives the live items
        // list, and calculateDiff runs synchronously, so it must finish before items is cleared;
        // otherwise the new list would be compared against itself.
        val diffResult = DiffUtil.calculateDiff(
            MessageDiffCallback(items, newItems),
            false
        )
        // The backing list is updated before dispatching, because RecyclerView expects the
        // adapter's data to already match the new state when the change notifications arrive and
        // rows are rebound.
        items.clear()
        items.addAll(newItems)
        // Notifications are sent through listUpdateCallback rather than directly to the adapter,
        // which lets that callback also see each insert, remove and change and act on them with
        // the layout manager and scroll hook.
        diffResult.dispatchUpdatesTo(listUpdateCallback)
    }
}
