/*
 * Measure specs that force a header to exactly the list's width and exactly 48dp tall, whatever
 * its layout asks for.
 */
@file:JvmName("HeaderDecorationKt")

package com.evrilin.widget.adapter.header

import android.view.View

import com.evrilin.android.ex.dip2px

internal fun headerMeasureSpec(vh: HeaderVh, wSize: Int, hSize: Int): Pair<Int, Int> {
    val wSpec = View.MeasureSpec.makeMeasureSpec(wSize, View.MeasureSpec.EXACTLY)
    // use exact height of 48dp
    val hSpec = View.MeasureSpec.makeMeasureSpec(vh.itemView.dip2px(48), View.MeasureSpec.EXACTLY)
    return wSpec to hSpec
}
