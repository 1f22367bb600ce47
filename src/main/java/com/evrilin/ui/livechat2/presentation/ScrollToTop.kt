/*
 * Holds the RecyclerView and, when invoked, quick-scrolls it to adapter position 0, the list's
 * first item.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.android.ex.quickScrollToPosition

import kotlin.Unit

internal class ScrollToTop2(private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {
        recyclerView.quickScrollToPosition(0)
    }
}
