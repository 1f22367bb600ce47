/*
 * Deprecated contract for list items that carry a load-more footer state.
 */
package com.evrilin.widget.adapter

import com.evrilin.widget.LoadMoreState

@Deprecated("Use corresponding View State", replaceWith = ReplaceWith("PagingLoaderVs"))
interface LoadMoreItem {
    val state: LoadMoreState
}
