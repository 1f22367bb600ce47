/*
 * Lets adapter range notifications take an IntRange, passing range.first as the start position and
 * range.size as the item count to the standard calls.
 */
package com.evrilin.ex

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeInserted(range: IntRange) {
  notifyItemRangeInserted(range.first, range.size)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeChanged(range: IntRange) {
  notifyItemRangeChanged(range.first, range.size)
}

/**
 * The payload is forwarded so bound holders can apply a partial update.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeChanged(range: IntRange, payload: Any) {
  notifyItemRangeChanged(range.first, range.size, payload)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.notifyItemRangeRemoved(range: IntRange) {
  notifyItemRangeRemoved(range.first, range.size)
}
