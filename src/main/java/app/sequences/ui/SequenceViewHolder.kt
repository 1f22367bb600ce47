/*
 * Binds one sequence row and sends taps on it to the dispatcher. The three views are looked up
 * once, at construction. item must be set before the first tap, because onClick reads its
 * sequenceSpec and an unset lateinit throws.
 */
package app.sequences.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dispatch3.ActionDispatcher
import app.sequences.select.PageSequenceVs
import app.ui.list.BaseViewHolder
import com.evrilin.R

class SequenceViewHolder(anchor: View, val onSequenceClick: ActionDispatcher) : BaseViewHolder(anchor), View.OnClickListener {
    val sequenceCountView: TextView = itemView.findViewById(R.id.sequence_count_view)

    val sequenceNameView: TextView = itemView.findViewById(R.id.sequence_name_view)

    val sequenceIconView: ImageView = itemView.findViewById(R.id.sequence_icon_view)

    lateinit var item: PageSequenceVs

    init {
        anchor.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        onSequenceClick(item.sequenceSpec)
    }
}
