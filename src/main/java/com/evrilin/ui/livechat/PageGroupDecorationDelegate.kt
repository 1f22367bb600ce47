/*
 * Draws section headers in a RecyclerView of pages and labels each section pinned or other from
 * the page's isFavorite flag. createVh inflates the header layout, bindVh sets its title, and
 * getItemOffsets reserves space above the item for the header.
 */
package com.evrilin.ui.livechat

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.android.ex.dip2px
import com.evrilin.widget.adapter.header.AbstractHeaderDecorationDelegate
import com.evrilin.widget.adapter.header.HeaderVh

class PageGroupDecorationDelegate : AbstractHeaderDecorationDelegate<Page, PageGroupDecorationDelegate.Vh>() {
    override fun createVh(parent: RecyclerView): Vh {
        // The !! throws if the context gives back no LayoutInflater service.
        val inflater: LayoutInflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        return Vh(inflater.inflate(R.layout.item_section_page_group, parent, false))
    }

    override fun bindVh(vh: Vh, position: Int, item: Page) {
        vh.titleTv.setText(if (item.isFavorite) R.string.pages_label_pinned else R.string.pages_label_other)
    }

    class Vh(itemView: View) : HeaderVh(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.tv_section_title)
    }

    override fun getItemOffsets(outRect: Rect, view: View, position: Int, parent: RecyclerView) {
        // The space added is the passed view's measured height, which is zero until that view has
        // been measured.
        outRect.top += view.measuredHeight
        if (position > 0) {
            val previousPos = position - 1
            val type = parent.adapter?.getItemViewType(position) ?: -1
            val previousType = parent.adapter?.getItemViewType(previousPos) ?: -1
            // An extra 16 dp is added only when this item and the one before it share a view type.
            // A missing adapter yields -1 for both types, and -1 never gets the gap.
            if (type == previousType && type > -1) outRect.top += parent.dip2px(16)
        }
    }
}
