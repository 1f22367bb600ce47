/*
 * Binds a CardItemVs into an item_card row and routes taps on the card, its right-hand text and
 * its share-link button to the matching CardItemCallbacks handler. bind stores the item in the
 * container's tag, then sets state, tint, images, texts, visibility and listeners. onClick is the
 * one listener for all three views: it reads the item back from that tag and picks the handler by
 * the tapped view's id.
 */
package com.evrilin.common.presentation.card

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.forEach
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.android.ex.withTint
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class CardItemDelegate(
    private val callbacks: CardItemCallbacks
) : ItemDelegate<CardItemVs, CardItemDelegate.Vh> {
    override fun type() = CardItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            parent.inflate(R.layout.item_card),
            callbacks
        )
    }

    override fun bindHolder(position: Int, item: CardItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: CardItemCallbacks
    ) : ItemViewHolder(itemView), View.OnClickListener {
        /**
         * Each !! makes holder creation fail at once if item_card lacks that id.
         */
        private val containerView = itemView.findViewById<ViewGroup>(R.id.container)!!

        private val innerContainerView = itemView.findViewById<ViewGroup>(R.id.inner_container)!!
        private val iconIv = itemView.findViewById<ImageView>(R.id.iv_icon)!!
        private val titleTopTv = itemView.findViewById<TextView>(R.id.tv_title_top)!!
        private val descriptionTv = itemView.findViewById<TextView>(R.id.tv_description)!!
        private val textRightTv = itemView.findViewById<TextView>(R.id.tv_text_right)!!
        private val iconRightIv = itemView.findViewById<ImageView>(R.id.iv_icon_right)!!
        private val bottomContainer = itemView.findViewById<View>(R.id.container_bottom)!!
        private val avatarIv = itemView.findViewById<ImageView>(R.id.iv_avatar)!!
        private val titleBottomTv = itemView.findViewById<TextView>(R.id.tv_title_bottom)!!
        private val shareLinkButton = itemView.findViewById<ViewGroup>(R.id.btn_share_link)!!

        init {
            // Direct children of the inner container take their drawable state from it, so they
            // show its pressed or selected look.
            innerContainerView.forEach {
                it.isDuplicateParentStateEnabled = true
            }
        }

        fun bind(item: CardItemVs) {
            with(containerView) {
                // onClick reads the item from this tag, so a recycled holder reports the item of
                // its latest bind.
                tag = item

                isEnabled = item.enabled
                isSelected = item.selected

                // The container only forwards clicks to onClick while bound to a clickable item.
                if (item.clickable) {
                    // this@Vh is needed because plain this here is the container view.
                    setOnClickListener(this@Vh)
                } else {
                    setOnClickListener(null)
                }
            }

            // The tint only applies when the inner container already has a background. A null
            // backgroundTint shows it untinted, also on a holder that a tinted card used before.
            innerContainerView.background?.setTintList(null)
            item.backgroundTint?.let { colorV ->
                val color = colorV.getColor(innerContainerView.context)
                innerContainerView.background?.let { background ->
                    innerContainerView.background = background.withTint(color)
                }
            }

            iconIv.bindImageValue(item.icon)
            titleTopTv.bindTextValue(item.titleTop)

            textRightTv.bindTextValue(item.textRight)
            // This depends only on the delegate's callbacks, so every holder of one delegate takes
            // the same branch.
            if (callbacks.onActionClick != null) {
                textRightTv.setOnClickListener(this)
            } else {
                textRightTv.isClickable = false
            }

            // adjustViewBounds lets the view resize to keep the image's aspect ratio.
            iconRightIv.apply { adjustViewBounds = true }.bindImageValue(item.iconRight)
            descriptionTv.bindTextValue(item.description)

            // The row is visible when either part exists. With titleBottom only, the row shows
            // while avatarIv stays hidden.
            bottomContainer.visible { item.avatar != null || item.titleBottom != null }
            item.avatar?.let {
                avatarIv.apply { adjustViewBounds = true }.bindImageValue(
                    it,
                ) {
                    // The same drawable serves as both the placeholder and the error image for the
                    // avatar request.
                    this
                        .avatarRequestOptions(avatarIv.context)
                        .placeholder(R.drawable.bg_image_placeholder)
                        .error(R.drawable.bg_image_placeholder)
                }
            }
            avatarIv.visible { item.avatar != null }
            titleBottomTv.bindTextValue(item.titleBottom)

            // The listener is set on every bind. Hiding the button when link is null keeps
            // onShareLinkClick from firing on cards without a link.
            shareLinkButton.setOnClickListener(this)
            shareLinkButton.visible { item.link != null }
        }

        override fun onClick(v: View) {
            // A tap with no CardItemVs in the tag is ignored.
            val item = containerView.tag as? CardItemVs ?: return

            when (v.id) {
                R.id.container -> {
                    callbacks.onClick?.invoke(item)
                }
                R.id.tv_text_right -> {
                    callbacks.onActionClick?.invoke(item)
                }
                R.id.btn_share_link -> {
                    callbacks.onShareLinkClick?.invoke(item)
                }
            }
        }
    }
}
