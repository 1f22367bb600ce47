/*
 * Draws a CufFolderVs as a row showing a name and a count, and passes the folder's CufFolderBo to
 * the click callback on tap. Unlike the field delegate, the holder stores the payload itself in
 * the row's tag, not the view state, so onClick checks for CufFolderBo.
 */
package com.evrilin.ui.profile.fields.edit.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.base.vs.CufFolderVs

class EditCufFolderDelegate(
    private val click: (CufFolderBo) -> Unit
) : ItemDelegate<CufFolderVs, EditCufFolderDelegate.Vh> {

    override fun type() = CufFolderVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_edit_cuf_folder), click)
    }

    override fun bindHolder(position: Int, item: CufFolderVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val click: (CufFolderBo) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_folder_name)
        private val countTv: TextView = itemView.findViewById(R.id.tv_count)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(cufFolder: CufFolderVs) {
            // Only the payload is kept, because the click callback needs nothing else from the
            // view state.
            itemView.tag = cufFolder.payload
            nameTv.text = cufFolder.title.getText(context)
            countTv.text = cufFolder.count.getText(context)
        }

        override fun onClick(v: View?) {
            val tag = itemView.tag
            // A tap before any bind finds no CufFolderBo tag and does nothing.
            if (tag is CufFolderBo) {
                click(tag)
            }
        }
    }
}
