/*
 * Creates and binds list rows with a text, a description and a radio button for TextWithRadioVs,
 * using the item's state to pick one of three looks. bind stores the item and branches on its
 * state. The click listener registered once in init reads that stored item and calls the callback
 * only when its state is UNSELECTED. In the LOADING state, a progress bar replaces the radio
 * button.
 */
package com.evrilin.common.presentation.textwithradio

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindTextValue

class TextWithRadioDelegate(
    private val callbacks: TextWithRadioCallbacks
) : ItemDelegate<TextWithRadioVs, TextWithRadioDelegate.Vh> {

    override fun type(): Class<TextWithRadioVs> {
        return TextWithRadioVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_with_radio_button), callbacks)
    }

    override fun bindHolder(position: Int, item: TextWithRadioVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val callbacks: TextWithRadioCallbacks) :
        RecyclerView.ViewHolder(itemView) {

        private val textTv: TextView = itemView.findViewById(R.id.tv_text)
        private val descriptionTv: TextView = itemView.findViewById(R.id.tv_description)
        private val radioBtn: RadioButton = itemView.findViewById(R.id.radio_button)
        private val loadingView: ProgressBar = itemView.findViewById(R.id.content_loading)
        /**
         * Set by bind and read by the click listener, so one listener serves every item this
         * holder shows.
         */
        private var item: TextWithRadioVs? = null

        init {
            itemView.setOnClickListener {
                item?.let { item ->
                    // Only an unselected item reacts to taps
                    if (item.state == TextWithRadioState.UNSELECTED) {
                        callbacks(item)
                    }
                }
            }

            // Tints the indeterminate spinner once per holder, because the colour does not depend
            // on the item.
            loadingView.indeterminateDrawable.setTint(
                itemView.context.color(com.evrilin.design.R.color.neutral_300)
            )
        }

        fun bind(item: TextWithRadioVs) {
            this.item = item
            textTv.bindTextValue(item.text)
            descriptionTv.bindTextValue(item.description)

            // Each branch sets both the spinner and the radio button, so a reused holder never
            // keeps the previous item's look.
            when (item.state) {
                TextWithRadioState.SELECTED -> bindSelectedState()
                TextWithRadioState.UNSELECTED -> bindUnselectedState()
                TextWithRadioState.LOADING -> bindLoadingState()
            }
        }

        private fun bindUnselectedState() {
            loadingView.gone()
            // isChecked is set in both non-loading branches because a reused holder may still be
            // checked from a SELECTED item.
            radioBtn.apply { visible(); isChecked = false }
        }

        private fun bindSelectedState() {
            loadingView.gone()
            radioBtn.apply { visible(); isChecked = true }
        }

        private fun bindLoadingState() {
            loadingView.visible()
            radioBtn.gone()
        }
    }
}
