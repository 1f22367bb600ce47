/*
 * Builds non-clickable, icon-only chip views for separator items shown among suggestions. The
 * delegate reports SuggestSeparatorVs as its item class, and createHolder strips a fresh Chip down
 * to its icon, then adds a tinted separator drawable and a fixed width before wrapping it in Vh.
 */
package com.evrilin.ui.conversation.base.presentation

import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.drawable
import com.evrilin.design.R
import com.evrilin.ui.suggest.presentation.SuggestSeparatorVs

class SuggestSeparatorDelegate : ItemDelegate<SuggestSeparatorVs, SuggestSeparatorDelegate.Vh> {
    class Vh(itemView: View) : ItemViewHolder(itemView)

    override fun type(): Class<out SuggestSeparatorVs> {
        return SuggestSeparatorVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        val context = parent.context
        val chip = Chip(context).apply {
            setOnlyIconMode()
            // Clickability is switched off so the separator cannot react to taps like the
            // neighbouring suggestion chips.
            isClickable = false
            chipIcon = context.drawable(R.drawable.ic_suggest_separator)
            setChipIconTintResource(R.color.message_bot_background)
            // The width comes from dip2px(16), which keeps the separator narrow next to the
            // suggestion chips.
            width = context.dip2px(16)
        }
        return Vh(chip)
    }
}

// Strips paddings, text, background and stroke so the chip shows only its icon.
private fun Chip.setOnlyIconMode() {
    chipStartPadding = context.dip2px(0).toFloat()
    chipEndPadding = context.dip2px(0).toFloat()
    isClickable = false
    closeIcon = null
    chipBackgroundColor = null
    chipStrokeColor = null
    chipStrokeWidth = 0f
    textStartPadding = 0f
    textEndPadding = 0f
    text = null
    isChipIconVisible = true
}
