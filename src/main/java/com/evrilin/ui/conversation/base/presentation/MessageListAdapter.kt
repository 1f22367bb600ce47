/*
 * A RecyclerView adapter for a conversation screen that routes each MessageItem subclass to its
 * own view holder through one delegate per class, with two extra delegates for the load-more rows.
 * Besides the messages it keeps a few extra rows in the shared items list. An optional info item
 * sits at index 0 only while hasLater is false, a later-load-more row sits at index 0, and an
 * earlier-load-more row sits at the last index. setItems rebuilds the list and resets both
 * load-more states to Idle. The setInfoItem and load-more setters then edit single positions in
 * place. The DateAdapter methods read item timestamps to decide where date headers go.
 */
package com.evrilin.ui.conversation.base.presentation

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.adapter.ItemDelegate
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.domain.sameDay
import com.evrilin.ui.conversation.base.presentation.adapter.InAudioMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InFallbackMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InProductsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InVideoMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.InfoItem
import com.evrilin.ui.conversation.base.presentation.adapter.InfoVh
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithTime
import com.evrilin.ui.conversation.base.presentation.adapter.MessageEarlierLoadMoreItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh
import com.evrilin.ui.conversation.base.presentation.adapter.MessageLaterLoadMoreItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutMmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutOtnRequestMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutQuestionMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutSmsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownNoteMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageLinkedItem
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InAudioVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InFallbackVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InImageVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InProductsVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InSmsVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InTextVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InUnknownVh
import com.evrilin.ui.conversation.base.presentation.adapter.`in`.InVideoVh
import com.evrilin.ui.conversation.base.presentation.adapter.notes.NoteFileVh
import com.evrilin.ui.conversation.base.presentation.adapter.notes.NoteGifVh
import com.evrilin.ui.conversation.base.presentation.adapter.notes.NoteImageVh
import com.evrilin.ui.conversation.base.presentation.adapter.notes.NoteTextVh
import com.evrilin.ui.conversation.base.presentation.adapter.notes.NoteUnknownVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.MessageState
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutCardVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutCardsVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutContextCardVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutContextCardsVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutFileVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutGifVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutImageVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutMmsVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutOtnRequestVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutQuestionVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutSmsVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutTextVh
import com.evrilin.ui.conversation.base.presentation.adapter.out.OutUnknownVh
import com.evrilin.ui.conversation.base.presentation.adapter.system.SystemMessageLinkedVh
import com.evrilin.ui.conversation.base.presentation.adapter.system.SystemMessageVh
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.isNotIdle
import com.evrilin.widget.adapter.LoadMoreDelegate

// Delegate for items of type T: creates the holder with the given factory, binds and recycles it.
private inline fun <reified T : MessageItem> messageItemDelegate(
    crossinline holderFactory: (ViewGroup) -> MessageItemVh
): ItemDelegate<MessageItem, MessageItemVh> = object : ItemDelegate<MessageItem, MessageItemVh> {
    // The reified T gives each delegate the exact class it serves, so this single generic helper
    // can build a delegate for every item subtype listed in the adapter.
    override fun type(): Class<out T> = T::class.java

    override fun createHolder(parent: ViewGroup): MessageItemVh = holderFactory(parent)

    override fun bindHolder(position: Int, item: MessageItem, holder: MessageItemVh) {
        holder.bind(item)
    }

    // Forwards RecyclerView's recycle event so each holder can run its own cleanup when its view
    // is reused.
    override fun viewRecycled(holder: MessageItemVh) {
        holder.recycle()
    }
}

/**
 * Each constructor callback is captured by the holder factories that need it. For example,
 * onAvatarClicked goes only to the outgoing holders that take it, and loadPrevClick and
 * loadNextClick go only to the matching load-more delegates.
 */
class MessageListAdapter(
    pageName: () -> String,
    loadPrevClick: () -> Unit,
    loadNextClick: () -> Unit,
    onImageClicked: (Uri) -> Unit,
    onCopyClicked: (String) -> Unit,
    onMessageClicked: (messageId: String) -> Unit,
    onShortcutClicked: (Shortcut) -> Unit,
    onAvatarClicked: (MessageState) -> Unit
) : DelegationAdapter<MessageItem>(
    // In
    messageItemDelegate<SystemMessageItem> { SystemMessageVh(it) },
    messageItemDelegate<SystemMessageLinkedItem> { SystemMessageLinkedVh(it, onMessageClicked) },
    messageItemDelegate<InTextMessageItem> { InTextVh(it, onCopyClicked, onShortcutClicked) },
    messageItemDelegate<InSmsMessageItem> { InSmsVh(it, onCopyClicked, onShortcutClicked) },
    messageItemDelegate<InImageMessageItem> { InImageVh(it, onImageClicked) },
    messageItemDelegate<InAudioMessageItem> { InAudioVh(it) },
    messageItemDelegate<InVideoMessageItem> { InVideoVh(it) },
    messageItemDelegate<InFallbackMessageItem> { InFallbackVh(it) },
    messageItemDelegate<InProductsMessageItem> { InProductsVh(it, onImageClicked) },
    messageItemDelegate<InUnknownMessageItem> { InUnknownVh(it) },
    // Out
    messageItemDelegate<OutTextMessageItem> { OutTextVh(it, onCopyClicked, onShortcutClicked, onAvatarClicked) },
    messageItemDelegate<OutSmsMessageItem> { OutSmsVh(it, onCopyClicked, onShortcutClicked, onAvatarClicked) },
    messageItemDelegate<OutMmsMessageItem> { OutMmsVh(it, onImageClicked, onAvatarClicked) },
    messageItemDelegate<OutImageMessageItem> { OutImageVh(it, onImageClicked, onAvatarClicked) },
    messageItemDelegate<OutGifMessageItem> { OutGifVh(it, onAvatarClicked) },
    messageItemDelegate<OutFileMessageItem> { OutFileVh(it, onAvatarClicked) },
    messageItemDelegate<OutCardMessageItem> { OutCardVh(it, onAvatarClicked) },
    messageItemDelegate<OutCardsMessageItem> { OutCardsVh(it) },
    messageItemDelegate<OutQuestionMessageItem> { OutQuestionVh(it, onAvatarClicked) },
    messageItemDelegate<OutOtnRequestMessageItem> { OutOtnRequestVh(it, pageName, onAvatarClicked) },
    messageItemDelegate<OutContextCardsMessageItem> { OutContextCardsVh(it, onAvatarClicked) },
    messageItemDelegate<OutContextCardMessageItem> { OutContextCardVh(it, onAvatarClicked) },
    messageItemDelegate<OutUnknownMessageItem> { OutUnknownVh(it, onAvatarClicked) },
    // Note
    messageItemDelegate<OutTextNoteMessageItem> { NoteTextVh(it) },
    messageItemDelegate<OutImageNoteMessageItem> { NoteImageVh(it) },
    messageItemDelegate<OutGifNoteMessageItem> { NoteGifVh(it) },
    messageItemDelegate<OutFileNoteMessageItem> { NoteFileVh(it) },
    messageItemDelegate<OutUnknownNoteMessageItem> { NoteUnknownVh(it) },
    // Other
    messageItemDelegate<InfoItem> { InfoVh(it) },
    object : LoadMoreDelegate<MessageEarlierLoadMoreItem>(loadPrevClick) {
        // The load-more delegates are anonymous subclasses that only supply their item class;
        // click handling comes from the callback passed to LoadMoreDelegate.
        override fun type(): Class<MessageEarlierLoadMoreItem> = MessageEarlierLoadMoreItem::class.java
    },
    object : LoadMoreDelegate<MessageLaterLoadMoreItem>(loadNextClick) {
        override fun type(): Class<MessageLaterLoadMoreItem> = MessageLaterLoadMoreItem::class.java
    }
), DateAdapter {

    // When true, the info item is remembered but kept out of the list, so index 0 is free for
    // newer content.
    private var hasLater = false

    // The last info item given to setInfoItem, kept even while hidden so that setItems can prepend
    // it once hasLater becomes false.
    private var infoItem: InfoItem? = null

    // Any state other than Idle means the earlier-load-more row is present at the last index; the
    // setter relies on this to know whether a row must be added, removed or replaced.
    private var earlierLoadMoreState: LoadMoreState = LoadMoreState.Idle

    // Same rule as the earlier state, but for the row at index 0.
    private var laterLoadMoreState: LoadMoreState = LoadMoreState.Idle

    // Builds the new list as the given values, plus the info item at index 0 when hasLater is
    // false and an info item exists. For example, three messages with hasLater false and an info
    // item set give four rows, with the info item first. The new list never contains load-more
    // rows.
    fun setItems(values: List<MessageItem>, hasLater: Boolean, notify: Boolean = true) {
        this.hasLater = hasLater
        // Both states go back to Idle because the rebuilt list has no load-more rows; leaving them
        // non-Idle would make the later setters remove a message instead of a load-more row.
        earlierLoadMoreState = LoadMoreState.Idle
        laterLoadMoreState = LoadMoreState.Idle
        val items = ArrayList<MessageItem>()
        items.addAll(values)
        if (!hasLater && infoItem != null) {
            items.add(0, infoItem!!)
        }
        // The diff must be computed against the old contents before this.items is cleared below,
        // otherwise the callback would compare the new list with itself; detectMoves is false, so
        // only inserts, removals and changes are dispatched.
        val result = DiffUtil.calculateDiff(MessageDiffCallback(this.items, items), false)
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    // Passing null hides the info item. A first non-null value is inserted at 0, and a value
    // unequal to the current one replaces position 0. An equal value changes nothing. While
    // hasLater is true, only the field is updated and the list is left alone.
    fun setInfoItem(infoItem: InfoItem?) {
        if (infoItem == null) {
            removeInfoItem()
            return
        }

        if (this.infoItem == null) {
            this.infoItem = infoItem
            if (!hasLater) {
                items.add(0, infoItem)
                notifyItemInserted(0)
            }
        } else if (this.infoItem != infoItem) {
            this.infoItem = infoItem
            if (!hasLater) {
                // Position 0 is taken to hold the previous info item, since it is always placed
                // there whenever hasLater is false.
                items[0] = infoItem
                notifyItemChanged(0)
            }
        }
    }

    // Does nothing when no info item is set; otherwise it clears the field and drops row 0 only if
    // the item was actually shown.
    private fun removeInfoItem() {
        if (infoItem != null) {
            infoItem = null
            if (!hasLater) {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
        }
    }

    // Visibility is "state is not Idle". Moving from hidden to visible appends a row at the end,
    // and moving from visible to hidden removes the last row. A visible-to-visible change of state
    // replaces the last row. For example, with 10 rows, Idle to Loading inserts at 10, and a later
    // Loading to Error replaces position 10. With notify false the list still changes, and the
    // caller must notify the adapter itself.
    fun setLoadEarlierMoreState(state: LoadMoreState, notify: Boolean = true) {
        val prevState = earlierLoadMoreState
        val prevIsVisible = prevState != LoadMoreState.Idle
        earlierLoadMoreState = state
        val isVisible = earlierLoadMoreState != LoadMoreState.Idle
        if (prevIsVisible != isVisible) {
            if (prevIsVisible) {
                // While the row is visible it is the last element, so itemCount - 1 points at it.
                val position = itemCount - 1
                items.removeAt(position)
                if (notify) notifyItemRemoved(position)
            } else {
                // Reading itemCount before the add gives the index the new row will occupy.
                val position = itemCount
                items.add(MessageEarlierLoadMoreItem(state = state))
                if (notify) notifyItemInserted(position)
            }
        } else if (isVisible && prevIsVisible && prevState != state) {
            val position = itemCount - 1
            items[position] = MessageEarlierLoadMoreItem(state = state)
            if (notify) notifyItemChanged(position)
        }
    }

    // Mirrors the earlier-row setter but works at index 0, using isNotIdle for visibility. Adding
    // this row shifts the info item and all messages down by one position.
    fun setLoadLaterMoreState(state: LoadMoreState, notify: Boolean = true) {
        val prevState = laterLoadMoreState
        val prevIsVisible = prevState.isNotIdle()
        laterLoadMoreState = state
        val isVisible = laterLoadMoreState.isNotIdle()
        if (prevIsVisible != isVisible) {
            if (prevIsVisible) {
                items.removeAt(0)
                if (notify) notifyItemRemoved(0)
            } else {
                items.add(0, MessageLaterLoadMoreItem(state = state))
                if (notify) notifyItemInserted(0)
            }
        } else if (isVisible && prevIsVisible && prevState != state) {
            items[0] = MessageLaterLoadMoreItem(state = state)
            if (notify) notifyItemChanged(0)
        }
    }

    // Returns true when the row at position starts a new date relative to the row after it. The
    // last index always counts as a date change, and negative positions never do. A timed item
    // followed by an untimed one also counts as a change. For example, timestamps on different
    // days for positions 3 and 4 give true when sameDay reports them apart.
    override fun dateChanged(position: Int): Boolean {
        if (position == items.lastIndex) {
            return true
        }
        if (position < 0) {
            return false
        }
        val prev = items[position]
        val next = items[position + 1]
        return if (prev is ItemWithTime) {
            if (next is ItemWithTime) {
                !sameDay(prev.timestamp, next.timestamp)
            } else {
                true
            }
        } else {
            // A row without a timestamp, such as a load-more row or the info item, never reports a
            // date change.
            false
        }
    }

    // Out-of-range positions and rows that are not ItemWithTime both yield 0, so callers should
    // check hasDate before using the value.
    override fun getItemDateTimestamp(position: Int): Long {
        return if (position in items.indices) {
            val item = items[position]
            if (item is ItemWithTime) item.timestamp
            else 0
        } else {
            0
        }
    }

    // A position has a date only when it is in range and its item carries a timestamp through
    // ItemWithTime.
    override fun hasDate(position: Int): Boolean {
        return if (position in items.indices) {
            val item = items[position]
            item is ItemWithTime
        } else {
            false
        }
    }

}
