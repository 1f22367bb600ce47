/*
 * Binds TextWithEvroLin rows to an inflated layout that holds a text view and a switch. The
 * delegate hands its callback to every holder it creates. Each bind stores the item, refreshes
 * text, icon and switch, then reattaches the listener, so a user toggle flips the stored item's
 * checked flag and passes that item on.
 */
package com.evrilin.common.presentation.textwithswitch

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.color
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.setCompoundDrawables
import com.evrilin.design.value.bindTextValue

class TextWithSwitchDelegate(private val onSwitched: TextWithSwitchCallback) : ItemDelegate<TextWithEvroLin, TextWithSwitchDelegate.Vh> {

    override fun type(): Class<out TextWithEvroLin> = TextWithEvroLin::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_notifications_settings), onSwitched)

    override fun bindHolder(position: Int, item: TextWithEvroLin, holder: Vh) = holder.bind(item)

    class Vh(itemView: View, private val onSwitched: TextWithSwitchCallback) : RecyclerView.ViewHolder(itemView) {
        // Holds the last bound item; it is null until bind runs, and the listener then does
        // nothing.
        private var item: TextWithEvroLin? = null
        private val textTv: TextView = itemView.findViewById(R.id.tv_settings_text)
        private val switch: SwitchCompat = itemView.findViewById(R.id.sc_switch)

        // Flips the bound item's state and reports it
        private val listener = { _: CompoundButton, _: Boolean ->
            item?.also { it.checked = !it.checked; onSwitched(it) }
            Unit
        }

        fun bind(item: TextWithEvroLin) {
            this.item = item
            textTv.bindTextValue(item.text)
            textTv.setCompoundDrawables(item.image)
            // The listener is detached first so that setting isChecked on a recycled holder does
            // not fire it and flip the newly bound item.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = item.checked
            switch.isEnabled = item.editable
            switch.setOnCheckedChangeListener(listener)
            // Non-editable rows get the lighter neutral_300 text colour to go with the disabled
            // switch.
            textTv.setTextColor(
                textTv.context.color(
                    if (item.editable) com.evrilin.design.R.color.neutral_500 else com.evrilin.design.R.color.neutral_300
                )
            )
        }
    }
}
