/*
 * Wraps Kotlin lambdas in a TabLayout.OnTabSelectedListener, registers it on the receiver and
 * returns it. addTabSelectedListener takes all three callbacks, each defaulting to a no-op. The
 * doOn variants forward one callback and ignore the other two. Keep the returned listener so it
 * can later be passed to removeOnTabSelectedListener.
 */
package com.evrilin.ex

import com.google.android.material.tabs.TabLayout

/**
 * Because every callback has a no-op default, callers can name only the ones they need.
 * onTabSelected comes last, so it can be passed as a trailing lambda.
 */
fun TabLayout.addTabSelectedListener(
    onTabReselected: ((TabLayout.Tab) -> Unit) = { _ -> },
    onTabUnselected: ((TabLayout.Tab) -> Unit) = { _ -> },
    onTabSelected: ((TabLayout.Tab) -> Unit) = {}
): TabLayout.OnTabSelectedListener {
    val listener: TabLayout.OnTabSelectedListener = object :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected(tab)
        }
    }
    // The listener is attached before it is returned. Calling this twice registers two separate
    // listeners, and both fire on each event.
    addOnTabSelectedListener(listener)
    return listener
}

fun TabLayout.doOnTabReselected(
    action: (TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = action(tab)
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    addOnTabSelectedListener(listener)
    return listener
}


fun TabLayout.doOnTabUnselected(
    action: (TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) = action(tab)
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
    }

    addOnTabSelectedListener(listener)
    return listener
}

fun TabLayout.doOnTabSelected(
    action: (TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    addOnTabSelectedListener(listener)
    return listener
}
