/*
 * Shows a PageSequenceVs as a row with icon, name and count, and sends its SequenceSpec payload to
 * the callback when the row is tapped. The delegate inflates the layout and passes the callback to
 * each Vh. Each Vh keeps the last item it bound so that the click handler knows which spec to
 * report.
 */
package com.evrilin.ui.profile.sequences.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.common.presentation.vs.bindImageValue
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class PageSequenceVsDelegate(
    private val callback: (SequenceSpec) -> Unit
) : ItemDelegate<PageSequenceVs, PageSequenceVsDelegate.Vh> {

    override fun type(): Class<PageSequenceVs> {
        return PageSequenceVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // The !! throws if no LayoutInflater service is found. The row is not attached to the
        // parent here.
        val view = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
            .inflate(R.layout.item_select_sequence, parent, false)
        return Vh(view, callback)
    }

    override fun bindHolder(position: Int, item: PageSequenceVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val callback: (SequenceSpec) -> Unit) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameView: TextView = itemView.findViewById(R.id.sequence_name_view)
        private val iconView: ImageView = itemView.findViewById(R.id.sequence_icon_view)
        private val countView: TextView = itemView.findViewById(R.id.sequence_count_view)
        /**
         * Set by bind. Because it is lateinit, a click before the first bind would throw.
         */
        private lateinit var item: PageSequenceVs

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            callback(item.payload)
        }

        fun bind(item: PageSequenceVs) {
            this.item = item
            // Each TextValue is turned into a string with the holder's context every time the row
            // binds.
            nameView.text = item.text.getText(context)
            iconView.bindImageValue(item.icon)
            countView.text = item.count.getText(context)
        }

    }

}
