/*
 * Shows one user search result as a list row. The delegate reports SearchUserItem as its item
 * type, inflates item_search_user and passes each item's SearchUser to the holder. On bind the
 * holder loads the avatar and highlights the matched name. It shows the phone or email line only
 * when that match exists, and it keeps the bound user as the row's tag for the click callback.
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
import com.evrilin.android.ex.visible
import com.evrilin.domain.entity.SearchUser
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.page.search.adapter.SearchUserItem

class SearchUserDelegate(
    private val itemClick: (SearchUser) -> Unit,
) : ItemDelegate<SearchUserItem, SearchUserDelegate.Vh> {

    override fun type(): Class<SearchUserItem> = SearchUserItem::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val view = parent.inflate<View>(R.layout.item_search_user)
        return Vh(view, itemClick)
    }

    override fun bindHolder(position: Int, item: SearchUserItem, holder: Vh) {
        holder.bind(item.value)
    }

    class Vh(
        itemView: View,
        private val itemClick: (SearchUser) -> Unit,
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val avatarIv: ImageView
        private val nameTv: TextView
        private val emailPhoneTv: TextView

        init {
            itemView.run {
                avatarIv = findViewById(R.id.iv_subscriber_ava)
                nameTv = findViewById(R.id.tv_subscriber_name)
                emailPhoneTv = findViewById(R.id.tv_search_additional)
            }
            // Clicks read the user from the tag that bind sets, so a reused row reports the user
            // it currently shows.
            itemView.setOnClickListener(this)
        }

        fun bind(item: SearchUser) {
            itemView.tag = item
            avatarIv.loadAvatar(item.avatarUrl, com.evrilin.design.R.drawable.ic_avatar_round_40dp)
            nameTv.text = item.match.highlight(
                context, R.style.TextAppearance_Searched_Subscriber
            )
            emailPhoneTv.visible { item.phoneOrEmailMatch != null }
            // When phoneOrEmailMatch is null the text is also set to null, so a reused row does
            // not keep the previous user's phone or email.
            emailPhoneTv.text = item.phoneOrEmailMatch?.highlight(
                emailPhoneTv.context, R.style.TextAppearance_Searched_EmailOrPhone
            )
        }

        override fun onClick(v: View) {
            val tag = itemView.tag
            // If the tag is missing or is not a SearchUser, as before the first bind, the click
            // does nothing.
            if (tag is SearchUser) {
                itemClick(tag)
            }
        }
    }
}
