/*
 * Builds a RecyclerView in code with the given layout manager, animator and delegation adapter,
 * then passes it to content for further setup before returning it.
 */
package com.evrilin.common.compose.legacy

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs

fun AndroidItemList(
    context: Context,
    adapter: DelegationAdapter<ItemVs>,
    layoutManager: RecyclerView.LayoutManager,
    itemAnimator: RecyclerView.ItemAnimator? = null,
    content: (rv: RecyclerView) -> Unit
): RecyclerView {
    val rv = RecyclerView(context).apply {
        this.layoutManager = layoutManager
        // A null animator turns off item change animations.
        this.itemAnimator = itemAnimator
        this.adapter = adapter
    }
    // Runs after the adapter is attached, so content sees a fully set-up view.
    content(rv)
    return rv
}
