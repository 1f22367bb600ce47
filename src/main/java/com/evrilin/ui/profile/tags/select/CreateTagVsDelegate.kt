/*
 * Binds CreateTagVs rows to the item_create_tag layout and reports taps. The adapter calls
 * createHolder, then bindHolder for each item. The holder keeps the last bound item, so a click
 * passes that item's payload string to the callback. While loading, the click is ignored and a
 * progress bar is shown in place of the icon.
 */
package com.evrilin.ui.profile.tags.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.getSystemService
import com.evrilin.R
import com.evrilin.ex.visible
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class CreateTagVsDelegate(
    private val callback: (String) -> Unit
) : ItemDelegate<CreateTagVs, CreateTagVsDelegate.Vh> {

    override fun type(): Class<CreateTagVs> = CreateTagVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The !! throws if the context cannot supply a LayoutInflater.
        val inflater = parent.context.getSystemService<LayoutInflater>()!!
        val view = inflater.inflate(R.layout.item_create_tag, parent, false)
        return Vh(view, callback)
    }

    override fun bindHolder(position: Int, item: CreateTagVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callback: (String) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_tag_name)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress)

        /**
         * Set only by bind, so a click before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var item: CreateTagVs

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Taps on a row that is loading are dropped.
            if (!item.loading) callback(item.payload)
        }

        fun bind(item: CreateTagVs) {
            this.item = item
            nameTv.text = item.text.getText(context)
            iconIv.visible { !item.loading }
            progress.visible { item.loading }
        }
    }
}
