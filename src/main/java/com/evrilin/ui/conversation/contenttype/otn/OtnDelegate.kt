/*
 * Renders an OtnVs item as a clickable row with an optional caption and count, and reports clicks
 * as the item's OtnBo payload. OtnDelegate inflates item_otn and hands each bound item to Vh.bind.
 * bind stores the payload on the row's tag, and onClick reads it back from there, so a click
 * reports whatever item was bound last.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.evrilin.R
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.domain.entity.OtnBo
import com.evrilin.ex.visible
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

/**
 * The same itemClick callback is passed to every holder this delegate creates.
 */
class OtnDelegate(
    private val itemClick: (OtnBo) -> Unit
) : ItemDelegate<OtnVs, OtnDelegate.Vh> {
    override fun type() = OtnVs::class.java
    override fun createHolder(parent: ViewGroup) =
        Vh(
            ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
                .inflate(R.layout.item_otn, parent, false),
            itemClick
        )

    override fun bindHolder(position: Int, item: OtnVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View, private val itemClick: (OtnBo) -> Unit) : ItemViewHolder(itemView),
        View.OnClickListener {

        private val containerView = itemView.findViewById<ViewGroup>(R.id.container_otn)
        private val captionTv = itemView.findViewById<TextView>(R.id.tv_otn_caption)
        private val countTv = itemView.findViewById<TextView>(R.id.tv_otn_count)

        init {
            // The listener sits on the whole row, not on the container, so the row still takes
            // clicks when bind disables the container.
            itemView.setOnClickListener(this)
            // Children mirror the container's enabled/pressed state
            repeat(containerView.childCount) {
                // This runs once per holder, so only children present after inflation follow the
                // container's state.
                containerView.getChildAt(it).isDuplicateParentStateEnabled = true
            }
        }

        fun bind(item: OtnVs) {
            // onClick ignores the tag unless it is an OtnBo, so a payload of any other type makes
            // the row do nothing on click.
            itemView.tag = item.payload

            containerView.isEnabled = item.enabled

            captionTv.visible(false) { item.reasonCaption != null }
            captionTv.text = item.reasonCaption?.getText(captionTv.context)
            // The appearance is applied before the colour and font below, so an explicit colour or
            // font overrides what the appearance sets. A plain color wins over colorStateList when
            // both are present.
            item.reasonCaption?.style?.appearance?.let { TextViewCompat.setTextAppearance(captionTv, it) }
            (item.reasonCaption?.style?.color?.toColorSL(captionTv.context)
                ?: item.reasonCaption?.style?.colorStateList?.getColorSL(captionTv.context))
                ?.let { captionTv.setTextColor(it) }
            item.reasonCaption?.style?.font?.let {
                captionTv.typeface = ResourcesCompat.getFont(captionTv.context, it)
            }

            // The count goes through the same steps as the caption: visibility from its presence,
            // then text, appearance, colour and font.
            countTv.visible(false) { item.tokenCount != null }
            countTv.text = item.tokenCount?.getText(countTv.context)
            item.tokenCount?.style?.appearance?.let { TextViewCompat.setTextAppearance(countTv, it) }
            (item.tokenCount?.style?.color?.toColorSL(countTv.context)
                ?: item.tokenCount?.style?.colorStateList?.getColorSL(countTv.context))
                ?.let { countTv.setTextColor(it) }
            item.tokenCount?.style?.font?.let {
                countTv.typeface = ResourcesCompat.getFont(countTv.context, it)
            }
        }

        override fun onClick(v: View) {
            (itemView.tag as? OtnBo)?.let { itemClick(it) }
        }
    }
}
