/*
 * Shows an existing tag with a checkbox whose look follows the tag's state, and reports taps on
 * the row or the box. bind stores the TagSpecWithState in the view tag and sets which states
 * accept taps and which show as checked. onClick hands that tag, with the box's current checked
 * value, to checkClick.
 */
package com.evrilin.ui.profile.tags.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.widget.PreventableCheckBox
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class ExistingTagItemDelegate(
    private val checkClick: (TagSpecWithState, Boolean) -> Unit
) : ItemDelegate<UiTag.Value, ExistingTagItemDelegate.Vh> {

    override fun type(): Class<UiTag.Value> {
        return UiTag.Value::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        val view = inflater.inflate(R.layout.item_edit_tag, parent, false)
        return Vh(view, checkClick)
    }

    override fun bindHolder(position: Int, item: UiTag.Value, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val checkClick: (TagSpecWithState, Boolean) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_tag_name)
        private val cb: PreventableCheckBox = itemView.findViewById(R.id.cb_select)

        init {
            cb.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(item: UiTag.Value) {
            itemView.tag = item.tag
            nameTv.text = item.tag.name

            // Only SELECTED and CLEAR rows accept taps; any other state, such as SELECTING, locks
            // both the row and the box.
            val clickable = item.tag.state == TagSpecWithState.State.SELECTED ||
                    item.tag.state == TagSpecWithState.State.CLEAR
            itemView.isClickable = clickable
            // The checked state follows the bound tag state; taps must not toggle it directly
            cb.setPreventCheck(false)
            cb.isClickable = clickable
            // SELECTING counts as checked, so a pending selection already shows a tick while it is
            // locked.
            cb.isChecked = item.tag.state == TagSpecWithState.State.SELECTED ||
                    item.tag.state == TagSpecWithState.State.SELECTING
            cb.setPreventCheck(true)

        }

        override fun onClick(view: View) {
            when (view.id) {
                // Row taps reach checkClick only if the root view's id is content_tag, since both
                // listeners share this handler.
                R.id.cb_select, R.id.content_tag -> {
                    val item = itemView.tag

                    if (item is TagSpecWithState) {
                        // For example, a tap on a row bound as SELECTED passes true.
                        checkClick(item, cb.isChecked)
                    }
                }
            }
        }
    }
}
