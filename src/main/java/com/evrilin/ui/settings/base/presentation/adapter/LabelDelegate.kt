/*
 * Shows a LabelVs as a list header: createHolder inflates item_section_page_group and wraps it in
 * a Vh, and bindHolder passes each item to Vh.bind, which fills and styles the single title
 * TextView.
 */
package com.evrilin.ui.settings.base.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.ex.visible
import com.evrilin.ui.settings.base.presentation.vs.LabelVs
import com.evrilin.widget.adapter.ItemDelegate

class LabelDelegate : ItemDelegate<LabelVs, LabelDelegate.Vh> {

    override fun type(): Class<out LabelVs> = LabelVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        val view = inflater.inflate(R.layout.item_section_page_group, parent, false)
        return Vh(view)
    }

    override fun bindHolder(position: Int, item: LabelVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTv: TextView = itemView.findViewById(R.id.tv_section_title)

        fun bind(item: LabelVs) {
            titleTv.run {
                // The non-null check of the item's text goes to the visible extension; with null
                // text, the lines below set empty text and apply no style.
                visible(false) { item.text != null }
                text = item.text?.getText(context)
                // The appearance is set first because setTextAppearance can change color and
                // typeface, which the explicit values below then override. A direct color wins
                // over colorStateList, so a style with both uses color. Attributes left null keep
                // the view's current value.
                item.text?.style?.appearance?.let { TextViewCompat.setTextAppearance(this, it) }
                (item.text?.style?.color?.toColorSL(context)
                    ?: item.text?.style?.colorStateList?.getColorSL(context))?.let { setTextColor(it) }
                item.text?.style?.font?.let { typeface = ResourcesCompat.getFont(context, it) }
            }
        }
    }
}
