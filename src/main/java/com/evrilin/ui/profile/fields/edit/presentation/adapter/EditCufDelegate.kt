/*
 * Draws a CufVs item as a RecyclerView row and reports a tap with the item's CufBo payload. The
 * delegate declares CufVs as its type, inflates item_cuf and hands the item to its view holder.
 * The holder looks up its views once and fills them on each bind. It keeps the bound item in the
 * row's tag so that a tap can find the item currently shown.
 */
package com.evrilin.ui.profile.fields.edit.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.withTint
import com.evrilin.design.value.bindTextValue
import com.evrilin.design.value.toColorSL
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.base.vs.CufVs

class EditCufDelegate(private val click: (CufBo) -> Unit) : ItemDelegate<CufVs, EditCufDelegate.Vh> {

    override fun type(): Class<CufVs> {
        return CufVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_cuf), click)
    }

    override fun bindHolder(position: Int, item: CufVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val click: (CufBo) -> Unit) : ItemViewHolder(itemView), View.OnClickListener {

        private val titleTv: TextView = itemView.findViewById(R.id.tv_field_title)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)
        private val subtitleTv: TextView = itemView.findViewById(R.id.tv_field_subtitle)
        private val valueTv: TextView = itemView.findViewById(R.id.tv_field_value)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(cuf: CufVs) {
            // The tag is replaced on every bind, so after recycling onClick reads this item rather
            // than an earlier one.
            itemView.tag = cuf
            titleTv.text = cuf.title.getText(context)

            subtitleTv.bindTextValue(cuf.subtitle)
            // A null value clears the text, so a recycled row shows no leftover value.
            valueTv.text = cuf.value?.getText(context)
            iconIv.imageTintList = cuf.iconTint.toColorSL(iconIv.context)
            val backgroundTint = cuf.backgroundTint.getColor(iconIv.context)

            // The background is replaced only when one exists and withTint returns a drawable.
            // Otherwise the inflated background stays.
            iconIv.background?.withTint(backgroundTint)?.let {
                iconIv.background = it
            }
        }

        override fun onClick(v: View?) {
            val tag = itemView.tag
            // A tap before the first bind finds no CufVs tag and does nothing.
            if (tag is CufVs) {
                click(tag.payload)
            }
        }
    }
}
