/*
 * Binds SettingsItemVs rows made of one TextView with styled text and a left compound drawable,
 * and reports taps with the whole item through onItemClicked. Each Vh registers its click listener
 * once, in init, and reads the last bound item from a field. So bind must store the item before a
 * tap can reach the callback.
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
import com.evrilin.ui.settings.base.presentation.vs.SettingsItemVs
import com.evrilin.widget.adapter.ItemDelegate

class SettingsItemDelegate(
    private val onItemClicked: ClickCallback,
) : ItemDelegate<SettingsItemVs, SettingsItemDelegate.Vh> {

    override fun type(): Class<out SettingsItemVs> = SettingsItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        val view = inflater.inflate(R.layout.item_settings, parent, false)
        return Vh(view, onItemClicked)
    }

    override fun bindHolder(position: Int, item: SettingsItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val onItemClicked: ClickCallback,
    ) : RecyclerView.ViewHolder(itemView) {
        private val textTv: TextView = itemView.findViewById(R.id.tv_settings_text)

        /**
         * Null until the first bind, so a tap before then is dropped by the safe call in the
         * listener.
         */
        private var item: SettingsItemVs? = null

        init {
            itemView.setOnClickListener { item?.let { onItemClicked(it) } }
        }

        fun bind(item: SettingsItemVs) {
            this.item = item

            textTv.run {
                visible(false) { item.text != null }
                text = item.text?.getText(context)
                // Appearance goes first so the explicit color and font override it. Null
                // attributes keep the view's current values.
                item.text?.style?.appearance?.let { TextViewCompat.setTextAppearance(this, it) }
                (item.text?.style?.color?.toColorSL(context)
                    ?: item.text?.style?.colorStateList?.getColorSL(context))?.let { setTextColor(it) }
                item.text?.style?.font?.let { typeface = ResourcesCompat.getFont(context, it) }

                // item.image is a drawable resource id for the left side. The zeros clear top,
                // right and bottom, and an id of 0 clears the left drawable too.
                setCompoundDrawablesWithIntrinsicBounds(item.image, 0, 0, 0)
            }
        }
    }
}
