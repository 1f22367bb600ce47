package com.evrilin.ex

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Null without an adapter, and -1 for an empty one.
 */
val ViewPager2.lastItem: Int? get() = adapter?.itemCount?.minus(1)

// ViewPager2 hosts its pages in an internal RecyclerView, which is its first child
fun ViewPager2.setPagerOverScrollMode(mode: Int) {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = mode
}
