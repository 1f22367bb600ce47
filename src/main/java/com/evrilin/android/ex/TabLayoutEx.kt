/*
 * Wraps lambdas in a TabLayout.OnTabSelectedListener, registers it on the receiver at once and
 * returns it so the caller can later pass it to removeOnTabSelectedListener. The three
 * single-event helpers forward one callback and make the other two no-ops. The combined helper
 * forwards all three, and each callback defaults to an empty lambda. The lambdas are crossinline
 * because they run inside an anonymous object, where non-local returns are not allowed.
 */
package com.evrilin.android.ex

import com.google.android.material.tabs.TabLayout

inline fun TabLayout.doOnTabSelected(
    crossinline action: (tab: TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }
    // Each call adds a new listener, so calling a helper twice makes both actions fire on the same
    // event.
    addOnTabSelectedListener(listener)
    return listener
}

inline fun TabLayout.doOnTabUnselected(
    crossinline action: (tab: TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = action(tab)
    }
    addOnTabSelectedListener(listener)
    return listener
}

inline fun TabLayout.doOnTabReselected(
    crossinline action: (tab: TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = action(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }
    addOnTabSelectedListener(listener)
    return listener
}


/**
 * onTabSelected is the last parameter, so a trailing lambda such as addTabSelectedListener { }
 * handles selection only.
 */
inline fun TabLayout.addTabSelectedListener(
    crossinline onTabReselected: (tab: TabLayout.Tab) -> Unit = {},
    crossinline onTabUnselected: (tab: TabLayout.Tab) -> Unit = {},
    crossinline onTabSelected: (tab: TabLayout.Tab) -> Unit = {}
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab)
        override fun onTabReselected(tab: TabLayout.Tab) = onTabReselected(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) = onTabUnselected(tab)
    }
    addOnTabSelectedListener(listener)
    return listener
}
