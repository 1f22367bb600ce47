/*
 * Renders InfoBannerVs items in a RecyclerView list through the ItemDelegate contract: type()
 * matches items by class, createHolder inflates the banner layout with the shared callbacks, and
 * bindHolder hands each item to its holder. Each holder sets its click listeners once, at
 * creation. Those listeners read the item stored by the latest bind, so a recycled row reports the
 * banner it currently shows.
 */
package com.evrilin.common.presentation.infobanner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindImageValue
import com.evrilin.widget.InfoView

class InfoBannerDelegate(
    private val callbacks: InfoBannerCallbacks,
) : ItemDelegate<InfoBannerVs, InfoBannerDelegate.Vh> {

    override fun type() = InfoBannerVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        itemView = parent.inflate(R.layout.item_info_banner_view),
        callbacks = callbacks,
    )

    override fun bindHolder(position: Int, item: InfoBannerVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: InfoBannerCallbacks,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Stays null until the first bind, so a click before then invokes no callback.
         */
        private var item: InfoBannerVs? = null

        private val infoView: InfoView = itemView.findViewById(R.id.iv_banner)
        private val senderIconView: ImageView = itemView.findViewById(R.id.iv_avatar)

        init {
            itemView.setOnClickListener { item?.let { callbacks.onClick?.invoke(it) } }

            infoView.setActionClickListener { _ -> item?.let { callbacks.onActionClick?.invoke(it) } }

            infoView.setActionIconClickListener { _ -> item?.let { callbacks.onActionIconClick?.invoke(it) } }
        }

        fun bind(item: InfoBannerVs) {
            // Stored before the views are bound, so the listeners set in init pass this item on
            // every later click.
            this.item = item

            infoView.bindVs(item)

            // senderIcon is null for banners built with the secondary InfoBannerVs constructor.
            senderIconView.bindImageValue(item.senderIcon, isVisibleNonImage = true)
        }
    }
}
