package com.evrilin.design.compose.compatibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

abstract class ComposeViewHolder<T>(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    fun bind(input: T) {
        // Request a new layout for the already composed child, if there is one, before setting new content.
        composeView.getChildAt(0)?.requestLayout()
        // Each bind replaces the whole content with the new input, so a recycled holder keeps
        // nothing from the previous item.
        composeView.setContent {
            Content(input)
        }
    }

    @Composable
    protected abstract fun Content(item: T)
}
