/*
 * Binds PageTagVs rows to the item_select_tag layout and passes the tapped row's PageTag to the
 * callback. The adapter creates holders through createHolder and reuses them through bindHolder.
 * bind stores the item, so the click listener, which is registered once in init, reports whichever
 * row is currently bound.
 */
package com.evrilin.ui.profile.tags.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.getSystemService
import com.evrilin.R
import com.evrilin.common.presentation.vs.bindImageValue
import com.evrilin.domain.entity.PageTag
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class PageTagVsDelegate(
    private val callback: (PageTag) -> Unit
) : ItemDelegate<PageTagVs, PageTagVsDelegate.Vh> {

    override fun type(): Class<PageTagVs> = PageTagVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // Throws through !! if no LayoutInflater service is available.
        val inflater = parent.context.getSystemService<LayoutInflater>()!!
        val view = inflater.inflate(R.layout.item_select_tag, parent, false)
        return Vh(view, callback)
    }

    override fun bindHolder(position: Int, item: PageTagVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callback: (PageTag) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameView: TextView = itemView.findViewById(R.id.tag_name_view)
        private val iconView: ImageView = itemView.findViewById(R.id.tag_icon_view)

        /**
         * Reading this in onClick before any bind throws UninitializedPropertyAccessException.
         */
        private lateinit var item: PageTagVs

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Unlike the create row, there is no loading guard here.
            callback(item.payload)
        }

        fun bind(item: PageTagVs) {
            this.item = item
            nameView.text = item.text.getText(context)
            iconView.bindImageValue(item.icon)
        }
    }
}
