/*
 * Delegate that binds FlowItem.Folder rows to the item_flow_folder layout and shows the folder
 * title. It reports taps as FlowFolder values. Like the flow delegate, each holder stores the
 * bound folder in itemView.tag and reads it back in onClick. This way a single listener, set once
 * when the holder is created, stays correct across rebinds.
 */
package com.evrilin.ui.conversation.flow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.domain.entity.FlowFolder

class FolderDelegate(
    private val itemClick: (FlowFolder) -> Unit
) : ItemDelegate<FlowItem.Folder, FolderDelegate.Vh> {

    override fun type(): Class<FlowItem.Folder> = FlowItem.Folder::class.java

    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_flow_folder), itemClick)

    override fun bindHolder(position: Int, item: FlowItem.Folder, holder: Vh) = holder.bind(item)

    class Vh(
        itemView: View,
        val itemClick: (FlowFolder) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        private val nameTv: TextView = itemView.findViewById(R.id.tv_folder_name)

        // The tag must be set on every bind, because recycled holders would otherwise report the
        // folder they showed before.
        fun bind(item: FlowItem.Folder) {
            itemView.tag = item.value
            nameTv.text = item.value.title
        }

        // The tap is dropped when no FlowFolder has been bound yet.
        override fun onClick(v: View) {
            val tag = itemView.tag
            if (tag is FlowFolder) {
                itemClick(tag)
            }
        }
    }
}
