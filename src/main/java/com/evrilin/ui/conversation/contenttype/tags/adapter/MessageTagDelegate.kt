/*
 * Turns MessageTagItemVs items into clickable tag rows. The delegate declares its item class,
 * inflates item_message_tag and passes each bind to the holder. During bind the holder stores the
 * item's payload in itemView.tag, and onClick reads it back to call itemClick. Title and
 * description are filled and styled separately, each from its own nullable text value.
 */
package com.evrilin.ui.conversation.contenttype.tags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.core.widget.TextViewCompat

import com.evrilin.R
import com.evrilin.common.presentation.vs.bindImageValue
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.domain.entity.MessageTag
import com.evrilin.ex.visible
import com.evrilin.ui.conversation.contenttype.tags.vs.MessageTagItemVs
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class MessageTagDelegate(
    private val itemClick: (MessageTag) -> Unit,
) : ItemDelegate<MessageTagItemVs, MessageTagDelegate.Vh> {

    override fun type(): Class<MessageTagItemVs> = MessageTagItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The !! throws if the context has no LayoutInflater, and attachToRoot is false so the
        // list can attach the view itself.
        val itemView = parent.context.getSystemService<LayoutInflater>()!!
            .inflate(R.layout.item_message_tag, parent, false)
        return Vh(itemView, itemClick)
    }

    override fun bindHolder(position: Int, item: MessageTagItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        val itemClick: (MessageTag) -> Unit,
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val containerView = itemView.findViewById<ViewGroup>(R.id.container_message_tag)
        private val iconIv = itemView.findViewById<ImageView>(R.id.iv_tag_icon)
        private val titleTv = itemView.findViewById<TextView>(R.id.tv_tag_title)
        private val descriptionTv = itemView.findViewById<TextView>(R.id.tv_tag_description)

        init {
            itemView.setOnClickListener(this)
            // Children follow the container's enabled state
            containerView.forEach {
                it.isDuplicateParentStateEnabled = true
            }
        }

        fun bind(item: MessageTagItemVs) {
            // Clicks only work when this payload is a MessageTag, because onClick casts the tag
            // with as? and does nothing when the cast fails.
            itemView.tag = item.payload
            // Children copy this state through isDuplicateParentStateEnabled, so they draw as
            // disabled as well.
            containerView.isEnabled = item.enabled
            iconIv.bindImageValue(item.icon)

            titleTv.visible(false) { item.text != null }
            titleTv.text = item.text?.getText(titleTv.context)
            // The appearance is applied first, so the explicit color and font below override what
            // it sets. A plain color wins over colorStateList. When the style is null or has no
            // value, the previous setting stays, which on a recycled holder is the last item's.
            item.text?.style?.appearance?.let { TextViewCompat.setTextAppearance(titleTv, it) }
            (item.text?.style?.color?.toColorSL(titleTv.context)
                ?: item.text?.style?.colorStateList?.getColorSL(titleTv.context))
                ?.let { titleTv.setTextColor(it) }
            item.text?.style?.font
                ?.let { titleTv.typeface = ResourcesCompat.getFont(titleTv.context, it) }

            // Same steps as the title, using item.description.
            descriptionTv.visible(false) { item.description != null }
            descriptionTv.text = item.description?.getText(descriptionTv.context)
            item.description?.style?.appearance?.let {
                TextViewCompat.setTextAppearance(descriptionTv, it)
            }
            (item.description?.style?.color?.toColorSL(descriptionTv.context)
                ?: item.description?.style?.colorStateList?.getColorSL(descriptionTv.context))
                ?.let { descriptionTv.setTextColor(it) }
            item.description?.style?.font
                ?.let { descriptionTv.typeface = ResourcesCompat.getFont(descriptionTv.context, it) }
        }

        /**
         * The tag was set in bind, so the click reports the item currently shown.
         */
        override fun onClick(v: View?) {
            (itemView.tag as? MessageTag)?.let {
                itemClick(it)
            }
        }
    }
}
