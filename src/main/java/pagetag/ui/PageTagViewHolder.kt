/*
 * Holds one tag row, caches its name and icon views, and passes the bound item's payload to
 * onTagClick on any click of the row. Unlike PageItemViewHolder, it has no loading check.
 */
package pagetag.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import recycler.BaseViewHolder
import app.page.flow.SwitchedFunctionReference
import app.tag.PageTagVs

class PageTagViewHolder(
    view: View,
    val onTagClick: SwitchedFunctionReference,
) : BaseViewHolder(view), View.OnClickListener {

    /**
     * Must be set before the first click, or onClick throws UninitializedPropertyAccessException.
     */
    lateinit var item: PageTagVs

    val tagNameView: TextView = itemView.findViewById(R.id.tag_name_view)
    val tagIconView: ImageView = itemView.findViewById(R.id.tag_icon_view)

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        onTagClick.invoke(item.payload)
    }
}
