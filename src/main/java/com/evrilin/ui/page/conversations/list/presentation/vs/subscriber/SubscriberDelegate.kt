/*
 * Binds SubscriberVs items to rows inflated from item_subscriber through the ItemDelegate
 * interface. createHolder builds a Vh with the delegate's callbacks, and bindHolder passes each
 * item to Vh.bind. Vh.bind stores the item and fills in the avatar, the texts and the optional
 * icons. Click listeners are set once per holder and read the stored item at click time, so they
 * always act on the item bound last.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.subscriber

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class SubscriberDelegate(
    private val callbacks: SubscriberCallbacks
) : ItemDelegate<SubscriberVs, SubscriberDelegate.Vh> {

    /**
     * Every holder gets the delegate's single callbacks instance, so all rows report clicks to the
     * same handlers.
     */
    override fun createHolder(parent: ViewGroup) =
        Vh(parent.inflate(R.layout.item_subscriber), callbacks)

    override fun bindHolder(position: Int, item: SubscriberVs, holder: Vh) {
        holder.bind(item)
    }

    override fun type(): Class<SubscriberVs> = SubscriberVs::class.java

    class Vh(
        itemView: View,
        private val callbacks: SubscriberCallbacks
    ) : RecyclerView.ViewHolder(itemView) {

        private val avatarView: ImageView = itemView.findViewById(R.id.avatar_view)
        private val primaryTextView: TextView = itemView.findViewById(R.id.primary_text_view)
        private val secondaryTextView: TextView = itemView.findViewById(R.id.secondary_text_view)
        private val rightTextView: TextView = itemView.findViewById(R.id.right_text_view)
        private val rightIconView: ImageView = itemView.findViewById(R.id.right_icon_view)
        private val avatarBadgeView: ImageView = itemView.findViewById(R.id.avatar_badge_view)
        /**
         * Holds the last item passed to bind. It is null until the first bind, and the click
         * listeners do nothing while it is null.
         */
        private var item: SubscriberVs? = null

        /**
         * The listeners are registered once, when the holder is created, not on each bind. Both
         * callbacks are optional, so a null handler turns the click into a no-op.
         */
        init {
            itemView.setOnClickListener {
                item?.let { callbacks.onClick?.invoke(it) }
            }
            avatarView.setOnClickListener {
                item?.let { callbacks.onAvatarClick?.invoke(it) }
            }
        }

        fun bind(item: SubscriberVs) {
            this.item = item

            // The placeholder and the error image are the same round avatar drawable, so a loading
            // or failed image still shows an avatar shape.
            avatarView.bindImageValue(item.avatar) {
                avatarRequestOptions(itemView.context)
                    .placeholder(R.drawable.ic_avatar_round_40dp)
                    .error(R.drawable.ic_avatar_round_40dp)
            }
            primaryTextView.bindTextValue(item.primaryText)
            secondaryTextView.bindTextValue(item.secondaryText)
            rightTextView.bindTextValue(item.rightText)
            // The right icon and the avatar badge are optional, and each is hidden when its value
            // is null. This keeps a recycled row from leaving a previous item's icon visible.
            rightIconView.apply {
                bindImageValue(item.rightIcon)
                visible { item.rightIcon != null }
            }
            avatarBadgeView.apply {
                bindImageValue(item.avatarBadge)
                visible { item.avatarBadge != null }
            }
        }
    }

}
