/*
 * Strategy for one header type: it creates and binds a holder, then sets an item's top offset from
 * the header's measured view.
 */
package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface HeaderDecorationDelegate<T, VH : HeaderVh> {
    fun getItemOffsets(outRect: Rect, view: View, position: Int, parent: RecyclerView)
    fun createVh(parent: RecyclerView): VH
    fun bindVh(vh: VH, position: Int, item: T)
}
