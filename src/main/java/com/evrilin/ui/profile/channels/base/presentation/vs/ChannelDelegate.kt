/*
 * Binds ChannelVs items to the item_channel layout for the list adapter. Every holder gets the
 * same ChannelCallbacks instance, and its listeners are attached once, when the holder is created.
 * Each bind stores the row's ChannelBo so that a later click reports the channel currently shown.
 * Holders are reused across rows, so icon visibility is set on every bind, whether the icon is
 * present or absent.
 */
package com.evrilin.ui.profile.channels.base.presentation.vs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.invisible
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.domain.entity.ChannelBo

class ChannelDelegate(
    private val channelCallbacks: ChannelCallbacks
) : ItemDelegate<ChannelVs, ChannelDelegate.Vh> {

    override fun type() = ChannelVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        itemView = parent.inflate(R.layout.item_channel),
        callbacks = channelCallbacks
    )

    override fun bindHolder(position: Int, item: ChannelVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: ChannelCallbacks
    ) : ItemViewHolder(itemView) {

        private val primaryTextView: TextView = itemView.findViewById(R.id.tv_primary_text)
        private val secondaryTextView: TextView = itemView.findViewById(R.id.tv_secondary_text)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val rightIconView: ImageView = itemView.findViewById(R.id.iv_right_icon)

        /**
         * Listeners read this at click time rather than capturing it, so a recycled holder reports
         * its current channel.
         */
        private lateinit var payload: ChannelBo

        /**
         * Attached once per holder instead of per bind, so rebinding never stacks or recreates
         * listeners.
         */
        init {
            itemView.setOnClickListener {
                callbacks.onItemClick?.invoke(payload)
            }
            itemView.setOnLongClickListener {
                callbacks.onLongClick?.invoke(payload)
                // Returning true consumes the long press even when onLongClick is null, so the
                // normal item click does not also fire.
                true
            }
            iconView.setOnClickListener {
                callbacks.onIconClick?.invoke(payload)
            }
            rightIconView.setOnClickListener {
                callbacks.onRightIconClick?.invoke(payload)
            }
        }

        fun bind(channel: ChannelVs) {
            payload = channel.payload
            primaryTextView.bindTextValue(channel.primaryText)
            secondaryTextView.bindTextValue(channel.secondaryText)
            iconView.apply {
                if (channel.icon != null) {
                    // This call is needed because an earlier row bound to this recycled holder may
                    // have hidden the icon.
                    visible()
                    bindImageValue(channel.icon)
                } else {
                    // A missing left icon uses invisible(), while a missing right icon below uses
                    // gone().
                    invisible()
                }
            }
            rightIconView.apply {
                if (channel.rightIcon != null) {
                    // Re-shown for the same reason as the left icon, since a reused holder may
                    // have hidden it.
                    visible()
                    bindImageValue(channel.rightIcon)
                } else {
                    gone()
                }
            }

        }
    }
}
