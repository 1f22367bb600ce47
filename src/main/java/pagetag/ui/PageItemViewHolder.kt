/*
 * Holds one row of the create-tag list and looks up its name, icon and progress views once. A
 * click anywhere on the row passes the bound item's payload to onItemClick.
 */
package pagetag.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import recycler.BaseViewHolder
import app.tag.CreateTagVs

class PageItemViewHolder(
    view: View,
    val onItemClick: (Any?) -> Unit,
) : BaseViewHolder(view), View.OnClickListener {
    /**
     * Must be assigned before the row is first clicked, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: CreateTagVs

    val tagNameView: TextView = itemView.findViewById(R.id.tv_tag_name)
    val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
    val progressView: ProgressBar = itemView.findViewById(R.id.progress)

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // While the item is loading, clicks are dropped, so the row cannot fire again
        // mid-operation.
        if (item.loading) return

        onItemClick(item.payload)
    }
}
