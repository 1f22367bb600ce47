/*
 * Draws a row that shows only a spinner, reusing the loading-more layout but reading just its
 * progress bar. Each bind forces indeterminate mode and, when the item carries a color, tints the
 * spinner with it.
 */
package com.evrilin.common.presentation.paging.loader2

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.toColorSL

class ProgressItemDelegate : ItemDelegate<ProgressItemVs, ProgressItemDelegate.Vh> {

    override fun type(): Class<out ProgressItemVs> = ProgressItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return parent.inflate<View>(R.layout.item_loading_more).let { Vh(it) }
    }

    override fun bindHolder(position: Int, item: ProgressItemVs, holder: Vh) {
        holder.bind(item)
    }


    class Vh(itemView: View) : ItemViewHolder(itemView) {
        private val progressView = itemView.findViewById<ProgressBar>(R.id.progress_load_more)


        fun bind(item: ProgressItemVs) {
            progressView.isIndeterminate = true
            // A null color leaves the current tint as it is, so a recycled holder can keep the
            // tint set by an earlier item.
            item.progressColor?.let { progressView.indeterminateTintList = it.toColorSL(progressView.context) }
        }
    }

}
