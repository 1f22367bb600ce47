/*
 * Renders one audience user row in the delegating adapter. The delegate claims every
 * AudienceUserVs item, inflates item_audience_user into a Vh and hands each bind to that holder.
 * The holder fills in the name, status, avatar and date from the item's user. It shows selection
 * through the activated state and a check image, and sends click, long click and avatar click to
 * the shared callbacks.
 */
package com.evrilin.ui.audience.base.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindTextValue
import com.evrilin.domain.entity.asNameTextValue
import com.evrilin.domain.toDateTime
import com.evrilin.ex.formatAsItemString
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserCallbacks
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserVs

class AudienceUserDelegate(
    private val userCallbacks: AudienceUserCallbacks
): ItemDelegate<AudienceUserVs, AudienceUserDelegate.Vh>{
    override fun type(): Class<AudienceUserVs> =
        AudienceUserVs::class.java

    override fun createHolder(parent: ViewGroup) =
        Vh(parent.inflate(R.layout.item_audience_user), userCallbacks)

    override fun bindHolder(position: Int, item: AudienceUserVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val userCallbacks: AudienceUserCallbacks,
    ): ItemViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind as the row is recycled.
         */
        private val nameTv = itemView.findViewById<TextView>(R.id.tv_subscriber_name)
        private val statusTv = itemView.findViewById<TextView>(R.id.tv_search_status)
        private val dateTv = itemView.findViewById<TextView>(R.id.tv_message_date)
        private val avatarIv = itemView.findViewById<ImageView>(R.id.iv_subscriber_ava)
        private val selectedIv = itemView.findViewById<ImageView>(R.id.iv_subscriber_selected)

        init {
            /* disable touch events ow ImageView, allow events pass through view */
            selectedIv.setOnTouchListener { _, _ -> false }
        }

        fun bind(item: AudienceUserVs) {
            val user = item.payload
            // The bound user is put on the view's tag, so code that holds only the row view can
            // reach it.
            itemView.tag = user

            nameTv.bindTextValue(user.name.asNameTextValue())
            statusTv.text = bindUserStatus(itemView, user.status)

            avatarIv.loadAvatar(user.avatarUrl, com.evrilin.design.R.drawable.ic_avatar_round_40dp)

            dateTv.text = user.tsAdded.toDateTime().formatAsItemString(dateTv.context)

            itemView.isActivated = item.selected
            selectedIv.visible { item.selected }
            // Listeners are replaced on every bind, so a recycled row reports the user it shows
            // now and not an earlier one.
            itemView.setOnClickListener { userCallbacks.onClick(user) }
            itemView.setOnLongClickListener {
                userCallbacks.onLongClick(user)
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                return@setOnLongClickListener true
            }
            avatarIv.setOnClickListener { userCallbacks.onAvatarClick(user) }
        }
    }
}
