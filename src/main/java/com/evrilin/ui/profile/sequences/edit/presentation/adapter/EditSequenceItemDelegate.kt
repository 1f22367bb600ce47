/*
 * Binds SequenceVs items to the item_edit_sequence row layout and reports taps through the
 * callback. The delegate inflates one Vh per row. Vh.bind stores the current item in the row's
 * tag, so the single click listener shared by the row and the checkbox can read that item later.
 * The checkbox state is written between turning preventCheck off and back on.
 */
package com.evrilin.ui.profile.sequences.edit.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequnceClickCallback
import com.evrilin.ui.profile.sequences.edit.presentation.SequenceVs
import com.evrilin.widget.PreventableCheckBox

class EditSequenceItemDelegate(
    private val click: EditSequnceClickCallback,
) : ItemDelegate<SequenceVs, EditSequenceItemDelegate.Vh> {

    override fun type() = SequenceVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val view = parent.inflate<View>(R.layout.item_edit_sequence)
        return Vh(view, click)
    }

    override fun bindHolder(position: Int, item: SequenceVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val click: EditSequnceClickCallback) :
        ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_sequence_name)
        private val countTv: TextView = itemView.findViewById(R.id.tv_count)
        private val cb: PreventableCheckBox = itemView.findViewById(R.id.cb_select)

        init {
            cb.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(item: SequenceVs) {
            // The tag holds the item bound most recently, so onClick reads this row's current data
            // after the holder is recycled.
            itemView.tag = item
            itemView.isClickable = item.clickable
            nameTv.bindTextValue(item.title)
            countTv.bindTextValue(item.count)
            // preventCheck is lowered only around the programmatic isChecked update and raised
            // again right after it.
            cb.preventCheck = false
            cb.isClickable = item.clickable
            cb.isChecked = item.checked
            cb.preventCheck = true
        }

        override fun onClick(view: View) {
            when (view.id) {
                // Only clicks from the checkbox or from a view with id content_sequence are
                // forwarded, and other ids are ignored.
                R.id.cb_select, R.id.content_sequence -> {
                    val sequence = itemView.tag as? SequenceVs
                    if (sequence != null) {
                        // Reports the checkbox's isChecked as read at click time, not the item's
                        // checked field.
                        click(sequence.payload.spec, cb.isChecked)
                    }
                }
            }
        }
    }
}
