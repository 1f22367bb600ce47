/*
 * Shows a row offering to create a tag from a typed name, swapping an icon for a spinner while
 * creation runs and reporting the name when tapped. bindHolder passes the UiTag.Dummy to Vh.bind,
 * which stores the item in the row's view tag. onClick reads it back, so a tap reports the name of
 * whichever item the reused holder currently shows.
 */
package com.evrilin.ui.profile.tags.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class DummyTagItemDelegate(
    private val click: (String) -> Unit
) : ItemDelegate<UiTag.Dummy, DummyTagItemDelegate.Vh> {

    override fun type(): Class<UiTag.Dummy> {
        return UiTag.Dummy::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // The non-null assertion throws if the context yields no LayoutInflater.
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        val view = inflater.inflate(R.layout.item_create_tag, parent, false)
        return Vh(view, click)
    }

    override fun bindHolder(position: Int, item: UiTag.Dummy, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val click: (String) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_tag_name)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: UiTag.Dummy) {
            itemView.tag = item
            nameTv.text = itemView.context.resources.getString(R.string.edit_tags_create_tag_label, item.name)

            when (item.state) {
                UiTag.Dummy.State.IDLE -> {
                    iconIv.visible()
                    progress.gone()
                    itemView.isClickable = true
                }
                UiTag.Dummy.State.IN_PROGRESS -> {
                    iconIv.gone()
                    progress.visible()
                    // Registering the listener in init made the row clickable, so turning it off
                    // here stops repeat taps from sending the name again while creation is in
                    // progress.
                    itemView.isClickable = false
                }
            }
        }

        override fun onClick(v: View?) {
            val item = itemView.tag
            // The view tag is null until the first bind, so a click before then is ignored.
            if (item !is UiTag.Dummy) return
            click.invoke(item.name)
        }

    }
}
