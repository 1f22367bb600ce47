/*
 * Adapter delegate that shows a CufFolderVs as a folder row with its name and its count. Both are
 * resolved from text values with the holder's context on each bind, and no click handling is
 * attached.
 */
package com.evrilin.ui.profile.fields.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.profile.fields.base.vs.CufFolderVs

internal class CufFolderDelegate : ItemDelegate<CufFolderVs, CufFolderDelegate.Vh> {
    override fun type(): Class<CufFolderVs> = CufFolderVs::class.java

    /**
     * Each holder inflates its own item_cuf_folder row.
     */
    override fun createHolder(parent: ViewGroup): Vh = Vh(parent.inflate(R.layout.item_cuf_folder))

    override fun bindHolder(position: Int, item: CufFolderVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        private val nameTv: TextView = itemView.findViewById(R.id.tv_folder_name)
        private val countTv: TextView = itemView.findViewById(R.id.tv_count)

        fun bind(cuf: CufFolderVs) {
            nameTv.text = cuf.title.getText(context)
            // The count is a text value like the title, so its formatting comes from the view
            // state.
            countTv.text = cuf.count.getText(context)
        }
    }
}
