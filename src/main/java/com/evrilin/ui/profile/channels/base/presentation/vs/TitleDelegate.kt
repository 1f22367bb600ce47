/*
 * Adapter delegate that turns a TitleVs into a single-TextView row. The adapter matches items
 * through type(), calls createHolder to inflate a row, and calls bindHolder for each position.
 * bindHolder passes the item to Vh.bind, which applies text, appearance, color and font in that
 * order.
 */
package com.evrilin.ui.profile.channels.base.presentation.vs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.evrilin.R
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.ex.visible
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class TitleDelegate: ItemDelegate<TitleVs, TitleDelegate.Vh> {

    override fun type() = TitleVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val context = parent.context
        // The !! throws if the parent's context supplies no LayoutInflater.
        val layoutInflater = context.getSystemService<LayoutInflater>()!!
        // With false, the view is not added to parent here; parent only supplies the layout
        // params.
        val view = layoutInflater.inflate(R.layout.item_title, parent, false)
        return Vh(view)
    }

    override fun bindHolder(position: Int, item: TitleVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(item: TitleVs) {
            val titleVs = item.title

            // Shown only when there is a title to display
            titleView.visible(false) { titleVs != null }
            titleView.text = titleVs?.getText(titleView.context)
            // The appearance is set before the color and font, so any explicit color or font below
            // overrides the one it carries.
            titleVs?.style?.appearance?.let { appearance ->
                TextViewCompat.setTextAppearance(titleView, appearance)
            }

            // An explicit color takes precedence over the color state list; with neither, the
            // current text color is left unchanged.
            val sl = titleVs?.style?.color?.toColorSL(titleView.context)
                ?: titleVs?.style?.colorStateList?.getColorSL(titleView.context)
            sl?.let { titleView.setTextColor(it) }

            titleVs?.style?.font?.let { font ->
                titleView.typeface = ResourcesCompat.getFont(titleView.context, font)
            }
        }
    }
}
