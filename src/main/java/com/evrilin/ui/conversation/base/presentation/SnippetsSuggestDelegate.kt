/*
 * Renders SuggestVs items as Material Chips and reports clicks. createHolder builds a bare Chip,
 * and bind restyles it completely and stores the item in the view tag. onClick reads the tag back
 * and sends the payload with the holder's adapter position to itemClick. A click before the first
 * bind does nothing, because the tag is still null.
 */
package com.evrilin.ui.conversation.base.presentation

import android.text.TextUtils
import android.view.View
import com.google.android.material.chip.Chip
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.withTint
import com.evrilin.design.value.bindTextValue
import com.evrilin.design.value.toColorSL
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.suggest.presentation.SuggestVs
import android.view.ViewGroup

/**
 * Width limits in dp, converted to pixels in bind.
 */
private const val MIN_WIDTH_DP = 64

private const val MAX_WIDTH_DP = 250

internal class SnippetsSuggestDelegate(
        private val itemClick: (SuggestCallbackResult) -> Unit,
) : ItemDelegate<SuggestVs, SnippetsSuggestDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh = Vh(Chip(parent.context), itemClick)

    override fun bindHolder(
            position: Int,
            item: SuggestVs,
            holder: Vh,
    ) = holder.bind(item)

    override fun type(): Class<SuggestVs> = SuggestVs::class.java

    internal class Vh(
            itemView: View,
            private val itemClick: (SuggestCallbackResult) -> Unit,
    ) : ItemViewHolder(itemView),
            View.OnClickListener {

        init {
            // The listener is set once per holder; the current item is looked up at click time, so
            // rebinding needs no new listener.
            itemView.setOnClickListener(this)
        }

        /**
         * bindingAdapterPosition can be NO_POSITION (-1) for a detached holder, and it is passed
         * on as is.
         */
        override fun onClick(v: View) {
            (itemView.tag as? SuggestVs)?.let { item ->
                itemClick(SuggestCallbackResult(item.payload, bindingAdapterPosition))
            }
        }

        fun bind(item: SuggestVs) {
            val chip = itemView as Chip
            val context = chip.context

            // Every property is set on every bind, both icon branches included, so a recycled chip
            // keeps nothing from its previous item.
            chip.minWidth = context.dip2px(MIN_WIDTH_DP)
            chip.maxWidth = context.dip2px(MAX_WIDTH_DP)
            chip.ellipsize = TextUtils.TruncateAt.END
            chip.maxLines = 1
            // Removing the state list animator drops the chip's press elevation animation.
            chip.stateListAnimator = null
            chip.setCloseIcon(item.payload)
            chip.setTextColor(chip.color(R.color.textAccentLabel))
            chip.bindTextValue(item.text)
            chip.chipBackgroundColor = item.background.toColorSL(context)
            chip.chipStrokeColor = item.borderColor.toColorSL(context)

            val icon = item.icon
            val iconTint = icon?.tint?.toColorSL(context)

            // With an icon, the chip gets a 12dp start padding and a tinted drawable; without one,
            // the padding is zero and the icon is hidden.
            icon?.id?.let {
                chip.chipStartPadding = context.dip2px(12).toFloat()
                chip.isChipIconVisible = true
                chip.chipIcon = context.drawable(it)?.withTint(iconTint)
            } ?: run {
                chip.chipStartPadding = 0f
                chip.isChipIconVisible = false
                chip.chipIcon = null
            }

            // The tag is set last and is read back by onClick.
            itemView.tag = item
        }

        /**
         * MoreSnippets and MoreFlows get a forward arrow; every other payload clears the close
         * icon.
         */
        private fun Chip.setCloseIcon(payload: SuggestPayload) {
            when (payload) {
                is SuggestPayload.MoreSnippets,
                is SuggestPayload.MoreFlows -> {
                    closeIcon = context.drawable(R.drawable.ic_arrow_next)
                    closeIconTint = context.getColorStateList(R.color.textSelected)
                }
                is SuggestPayload.Create -> {
                    closeIcon = null
                }
                else -> {
                    // no icon
                    closeIcon = null
                }
            }
        }
    }
}
