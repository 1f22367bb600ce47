/*
 * Shows one message search result as a list row. The delegate reports SearchMessageItem as its
 * item type, inflates item_search_message for new holders and passes each item's SearchMessage to
 * the holder. The holder finds its views once, fills them on every bind and keeps the bound
 * message as the row's tag, so its click listener can pass that message to the delegate's
 * callback.
 */
package com.evrilin.ui.page.search.messages.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.domain.entity.SearchMessage
import com.evrilin.domain.entity.asTitleTextValue
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsItemString
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.page.search.adapter.SearchMessageItem
import com.evrilin.widget.bindTo
import com.evrilin.widget.viewBinder

class SearchMessageDelegate(
    private val itemClick: (SearchMessage) -> Unit,
) : ItemDelegate<SearchMessageItem, SearchMessageDelegate.Vh> {

    override fun type(): Class<SearchMessageItem> = SearchMessageItem::class.java

    override fun createHolder(parent: ViewGroup): Vh = Vh(parent.inflate(R.layout.item_search_message), itemClick)

    override fun bindHolder(position: Int, item: SearchMessageItem, holder: Vh) {
        holder.bind(item.value)
    }

    class Vh(
        itemView: View,
        private val itemClick: (SearchMessage) -> Unit,
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val avatarIv: ImageView
        private val nameTv: TextView
        private val searchMessageTv: TextView
        private val dateTv: TextView
        private val pausedStatusIv: ImageView

        init {
            itemView.run {
                avatarIv = findViewById(R.id.iv_subscriber_ava)
                nameTv = findViewById(R.id.tv_subscriber_name)
                searchMessageTv = findViewById(R.id.tv_search_message)
                dateTv = findViewById(R.id.tv_message_date)
                pausedStatusIv = findViewById(R.id.iv_paused_status)
            }
            // The listener reads the item from the tag rather than capturing it here, so a row
            // that is bound again reports the message it shows now.
            itemView.setOnClickListener(this)
        }

        fun bind(item: SearchMessage) {
            itemView.tag = item
            searchMessageTv.text = item.match.highlight(context, R.style.TextAppearance_Searched_Message)
            nameTv.bindTextValue(item.conversation.user.asTitleTextValue())
            avatarIv.loadAvatar(item.conversation.user.avatarUrl, com.evrilin.design.R.drawable.ic_avatar_round_40dp)
            // The paused-status view is bound to whether automationPausedUntilMs is above zero, so
            // zero or a negative value counts as not paused.
            pausedStatusIv.bindTo(viewBinder { item.conversation.automationPausedUntilMs > 0 })
            // The timestamp is converted to a date-time and formatted with the date view's own
            // context.
            item.ts.toDateTime().let { dateTime ->
                dateTv.text = dateTime.formatAsItemString(dateTv.context)
            }
        }

        override fun onClick(v: View) {
            val tag = itemView.tag
            // If the tag is not a SearchMessage, as before the first bind, the click does nothing.
            if (tag is SearchMessage) {
                itemClick(tag)
            }
        }
    }
}
