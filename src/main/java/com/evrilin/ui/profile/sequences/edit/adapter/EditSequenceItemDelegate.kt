/*
 * Binds a SequenceWithState row into an inflated view showing name, subscriber count and a
 * checkbox, and reports clicks on the checkbox or the row through the sequenceClick lambda. The
 * delegate inflates the layout and passes the lambda to each Vh. bind stores the spec in the view
 * tag, and onClick reads it back from there, so a click reports whichever spec was bound last.
 */
package com.evrilin.ui.profile.sequences.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import com.evrilin.widget.PreventableCheckBox
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class EditSequenceItemDelegate(
    private val sequenceClick: (SequenceSpec, Boolean) -> Unit
) : ItemDelegate<SequenceWithState, EditSequenceItemDelegate.Vh> {

    override fun type(): Class<SequenceWithState> = SequenceWithState::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The !! throws if no LayoutInflater service is found. attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
            .inflate(R.layout.item_edit_sequence, parent, false)
        return Vh(view, sequenceClick)
    }

    override fun bindHolder(position: Int, item: SequenceWithState, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val checkClick: (SequenceSpec, Boolean) -> Unit) :
        ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_sequence_name)
        private val countTv: TextView = itemView.findViewById(R.id.tv_count)
        private val cb: PreventableCheckBox = itemView.findViewById(R.id.cb_select)

        init {
            cb.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(item: SequenceWithState) {
            itemView.tag = item.spec
            nameTv.text = item.spec.name
            countTv.text = item.spec.subscriberCount.toString()
            // Only SELECTED and CLEAR rows take clicks. A SELECTING row shows a checked box but
            // cannot be clicked, and a CLEAR row can be clicked but is unchecked.
            val needEnabled = item.state == SequenceWithState.State.SELECTED || item.state == SequenceWithState.State.CLEAR
            itemView.isClickable = needEnabled
            // Allow the programmatic check change, then block user toggling again
            cb.preventCheck = false
            cb.isClickable = needEnabled
            cb.isChecked = item.state == SequenceWithState.State.SELECTED || item.state == SequenceWithState.State.SELECTING
            cb.preventCheck = true
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.cb_select, R.id.content_sequence -> {
                    // Returns without calling back if bind has not stored a SequenceSpec tag. The
                    // lambda gets the checkbox state as it reads at the moment of the click.
                    val spec = itemView.tag as? SequenceSpec ?: return
                    checkClick.invoke(spec, cb.isChecked)
                }
            }
        }

    }

}
