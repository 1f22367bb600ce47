/*
 * Small ViewPager2 helpers that work through its adapter and inner RecyclerView.
 */
package com.evrilin.android.ex

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Null without an adapter, and -1 when the adapter is empty.
 */
val ViewPager2.lastItem: Int?
    get() = adapter?.itemCount?.minus(1)

fun ViewPager2.setPagerOverScrollMode(mode: Int) {
    getChildAt(0).let { if (it is RecyclerView) it.overScrollMode = mode }
}
