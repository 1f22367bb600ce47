/*
 * Binds edit-text rows: the delegate inflates the layout and hands each holder the shared
 * callback, and the holder fills the field from the item's value. The edited text stays in the
 * view until the action button is tapped. At that point the holder sends a copy of its last bound
 * item carrying that text.
 */
package com.evrilin.ui.dev.presentation.edittextitem

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.component.button.ButtonView
import com.evrilin.design.value.toTextValueChars

internal class EditTextItemDelegate(
    private val callbacks: ((EditTextItemVs) -> Unit)?
) : ItemDelegate<EditTextItemVs, EditTextItemDelegate.Vh> {

    override fun type() = EditTextItemVs::class.java

    /**
     * Every holder gets the same callback instance that was given to the delegate.
     */
    override fun createHolder(parent: ViewGroup) =
        Vh(itemView = parent.inflate(R.layout.item_edit_text), callbacks = callbacks)

    override fun bindHolder(position: Int, item: EditTextItemVs, holder: Vh) {
        holder.bind(item)
    }

    internal class Vh(
        itemView: View,
        private val callbacks: ((EditTextItemVs) -> Unit)?
    ) : ItemViewHolder(itemView) {

        /**
         * Null until bind runs, so a tap before the first bind sends nothing.
         */
        private var item: EditTextItemVs? = null
        private val editText: AppCompatEditText = itemView.findViewById(R.id.et_text)
        private val actionButton: ButtonView = itemView.findViewById(R.id.bv_action)

        init {
            // Passes the bound item back with the value replaced by the edited text
            actionButton.setOnClickListener {
                callbacks?.let { cb -> item?.let { cb(it.copy(value = editText.text.toString().toTextValueChars())) }  }
            }
        }

        fun bind(item: EditTextItemVs) {
            this.item = item

            editText.setText(item.value.getString(context))
        }
    }
}
