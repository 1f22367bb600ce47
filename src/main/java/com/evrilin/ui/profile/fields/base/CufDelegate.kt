/*
 * Adapter delegate that inflates item_cuf rows for CufVs items and binds a title, an optional
 * subtitle and a value. During bind, the view holder stores the item's payload in the row's tag.
 * Its click listener reads the tag back and forwards it to the click callback only when it is a
 * CufBo.
 */
package com.evrilin.ui.profile.fields.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.base.vs.CufVs

internal class CufDelegate(
    private val click: (CufBo) -> Unit,
) : ItemDelegate<CufVs, CufDelegate.Vh> {
    /**
     * The adapter uses this class to route CufVs items to this delegate.
     */
    override fun type(): Class<CufVs> = CufVs::class.java

    override fun createHolder(parent: ViewGroup): Vh = Vh(
        itemView = parent.inflate(R.layout.item_cuf),
        click = click
    )

    override fun bindHolder(position: Int, item: CufVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val click: (CufBo) -> Unit) : ItemViewHolder(itemView),
        View.OnClickListener {
        private val titleTv: TextView = itemView.findViewById(R.id.tv_field_title)
        private val subtitleTv: TextView = itemView.findViewById(R.id.tv_field_subtitle)
        private val valueTv: TextView = itemView.findViewById(R.id.tv_field_value)

        init {
            // The listener is attached once per holder, and rebinding only replaces the tag it
            // reads.
            itemView.setOnClickListener(this)
        }

        fun bind(field: CufVs) {
            // Storing the payload on bind means a click uses the most recently bound item. A
            // payload that is not a CufBo makes the click do nothing.
            itemView.tag = field.payload
            titleTv.text = field.title.getText(context)

            val subtitle = field.subtitle?.getText(context)
            // A null or whitespace-only subtitle hides its view, and any other subtitle makes it
            // visible again, so a reused holder shows the right state.
            if (subtitle.isNullOrBlank()) {
                subtitleTv.gone()
            } else {
                subtitleTv.visible()
                subtitleTv.text = subtitle
            }

            // A null value leaves the value view without text.
            valueTv.text = field.value?.getText(context)
        }

        override fun onClick(v: View) {
            (itemView.tag as? CufBo)?.let(click)
        }
    }
}
