/*
 * Base view holder that keeps the item view's Context and offers a generic findViewById lookup,
 * run fresh on each call.
 */
package com.evrilin.adapter

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(containerView: View): RecyclerView.ViewHolder(containerView) {
    val context: Context = itemView.context

    // Only for non caching views
    fun <T: View> find(@IdRes id: Int): T = itemView.findViewById(id)
}
