/*
 * Renders one SearchUser row in search results and reports taps on it. createHolder inflates the
 * row layout and gives the click callback to a view holder, which looks up its views once.
 * bindHolder then calls bind for each position. bind stores the item in the row's tag before
 * filling the views, and the click handler reads the item back from that tag. A tap therefore
 * reports the item most recently bound to that recycled row.
 */
package com.evrilin.ui.page.search.audience.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.domain.entity.SearchUser
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsItemString
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.audience.base.presentation.bindUserStatus
import com.evrilin.ui.page.search.messages.adapter.highlight
import com.evrilin.design.R as designR

internal class SearchAudienceDelegate(
    private val itemClick: UserItemClick
) : ItemDelegate<SearchUser, SearchAudienceDelegate.Vh> {

    override fun type(): Class<SearchUser> = SearchUser::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_search_audience), itemClick)
    }

    override fun bindHolder(position: Int, item: SearchUser, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val itemClick: UserItemClick
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv = itemView.findViewById<TextView>(R.id.tv_subscriber_name)
        private val statusTv = itemView.findViewById<TextView>(R.id.tv_search_status)
        private val additionalSearchTv = itemView.findViewById<TextView>(R.id.tv_search_additional)
        private val dateTv = itemView.findViewById<TextView>(R.id.tv_message_date)
        private val avatarIv = itemView.findViewById<ImageView>(R.id.iv_subscriber_ava)

        init {
            // The holder itself is the listener, registered once per created view rather than on
            // every bind.
            itemView.setOnClickListener(this)
        }

        fun bind(item: SearchUser) {
            // Kept in the tag so onClick reports whatever item this recycled row currently shows.
            itemView.tag = item
            avatarIv.loadAvatar(item.avatarUrl, designR.drawable.ic_avatar_round_40dp)
            nameTv.text = highlight(item.match, context, R.style.TextAppearance_Searched_Subscriber)
            // The extra line is visible only when a phone or email matched; otherwise its text is
            // also set to null below.
            additionalSearchTv.visible { item.phoneOrEmailMatch != null }
            additionalSearchTv.text = item.phoneOrEmailMatch?.let {
                highlight(it, additionalSearchTv.context, R.style.TextAppearance_Searched_EmailOrPhone)
            }
            statusTv.text = itemView.bindUserStatus(item.status)
            dateTv.text = item.tsAdded.toDateTime().formatAsItemString(context)
        }

        /**
         * A row that was never bound has no SearchUser tag, so the safe cast yields null and no
         * callback fires.
         */
        override fun onClick(v: View?) {
            (itemView.tag as? SearchUser)?.let { itemClick(it) }
        }
    }
}
