/*
 * Shows the "create tag" row in a delegating list adapter. The delegate claims `CreateTagVs`
 * items, inflates `item_create_tag` for them and passes binding on to `Vh`. `Vh` keeps the bound
 * item, so later clicks act on the row's current state. While the item is loading, the row shows a
 * progress bar in place of the icon and stops responding to clicks. When the item is not loading,
 * a click passes its `payload` string to the callback.
 */
package com.evrilin.ui.profile.tags.select.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.ui.profile.tags.select.presentation.vs.CreateTagVs

class CreateTagVsDelegate(
    private val callback: (String) -> Unit
) : ItemDelegate<CreateTagVs, CreateTagVsDelegate.Vh> {

    override fun type(): Class<CreateTagVs> = CreateTagVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_create_tag), callback)
    }

    override fun bindHolder(position: Int, item: CreateTagVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callback: (String) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        /**
         * Only `bind` sets this field, and `onClick` reads it. A click that reached the holder
         * before its first `bind` would throw, because the `lateinit` field would still be unset.
         */
        private lateinit var item: CreateTagVs

        private val nameTv: TextView = itemView.findViewById(R.id.tv_tag_name)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // This check matches the `isClickable` flag that `bind` sets, so a loading row never
            // fires the callback, even if a click reaches the listener.
            if (!item.loading) {
                callback(item.payload)
            }
        }

        fun bind(item: CreateTagVs) {
            this.item = item
            nameTv.text = item.text.getText(context)
            // The icon and the progress bar are shown in turn. `loading = true` hides the icon,
            // shows the progress bar and makes the row not clickable. `loading = false` does the
            // opposite.
            iconIv.visible { !item.loading }
            progress.visible { item.loading }
            itemView.isClickable = !item.loading
        }
    }
}
