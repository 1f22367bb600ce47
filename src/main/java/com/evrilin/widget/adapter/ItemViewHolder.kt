/*
 * Wraps an item view as a RecyclerView holder, keeps its context and finds child views by id.
 */
package com.evrilin.widget.adapter

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    val context: Context = itemView.context

    fun <T : View> find(@IdRes id: Int): T {
        return itemView.findViewById(id)
    }
}
