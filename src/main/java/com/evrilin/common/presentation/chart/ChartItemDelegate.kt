/*
 * Displays ChartItemVs rows in a RecyclerView. The delegate inflates item_chart into a Vh and
 * gives every holder the same optional callback. bind then pushes one item's text, image and bar
 * value into the views. Vh keeps the last bound item, so its single click listener, set once at
 * creation, reports whichever item the recycled view currently shows.
 */
package com.evrilin.common.presentation.chart

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.inflate
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class ChartItemDelegate(
    private val callbacks: ChartItemCallbacks? = null
) : ItemDelegate<ChartItemVs, ChartItemDelegate.Vh> {

    override fun type(): Class<ChartItemVs> {
        return ChartItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_chart), callbacks)
    }

    override fun bindHolder(position: Int, item: ChartItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: ChartItemCallbacks?
    ) : RecyclerView.ViewHolder(itemView) {
        private var item: ChartItemVs? = null
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)
        private val valueView: ProgressBar = itemView.findViewById(R.id.pb_value)

        init {
            // Reports the currently bound item, if any
            itemView.setOnClickListener {
                item?.let { callbacks?.invoke(it) }
            }
        }

        fun bind(item: ChartItemVs) {
            this.item = item
            // setOnClickListener in init makes the view clickable, so resetting it on every bind
            // is what stops clicks on rows whose item is not clickable.
            itemView.isClickable = item.clickable
            titleView.bindTextValue(item.title)
            subtitleView.bindTextValue(item.subtitle)
            imageView.bindImageValue(item.image) {
                avatarRequestOptions(itemView.context)
            }
            // Max is set before progress, so value reads as a percentage; ProgressBar clamps it,
            // e.g. 130 shows a full bar and -5 an empty one.
            valueView.max = 100
            valueView.progress = item.value
        }
    }
}
