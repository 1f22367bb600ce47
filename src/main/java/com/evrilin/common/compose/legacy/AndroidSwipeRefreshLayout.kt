/*
 * Creates a SwipeRefreshLayout in code, wiring the refresh callback and its starting enabled and
 * refreshing states, then passes it to content to add its child.
 */
package com.evrilin.common.compose.legacy

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun AndroidSwipeRefreshLayout(
    context: Context,
    onRefresh: () -> Unit = {},
    swipeRefreshState: Boolean = false,
    swipeEnabled: Boolean = true,
    content: (srl: SwipeRefreshLayout) -> Unit
): SwipeRefreshLayout {
    val srl = SwipeRefreshLayout(context).apply {
        setOnRefreshListener {
            onRefresh.invoke()
        }
        isEnabled = swipeEnabled
        // Only the starting spinner state; later changes must be set on the returned view.
        isRefreshing = swipeRefreshState
    }
    content(srl)
    return srl
}
