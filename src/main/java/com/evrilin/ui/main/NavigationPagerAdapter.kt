/*
 * Serves NavigationItem entries as ViewPager2 pages, building each fragment through its item's
 * lambda with parentFragmentManager.
 */
package com.evrilin.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class NavigationPagerAdapter(
    private val parentFragmentManager: FragmentManager,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<NavigationItem>
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {
    /**
     * Maps tab to position; when tabs repeat, toMap keeps the last index, so [Home, Automations,
     * Automations2] maps AUTOMATIONS to 2.
     */
    val map: Map<MainScreenTab, Int> = items
        .mapIndexed { index, item -> item.tab to index }
        .toMap()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].fragmentFactory(parentFragmentManager)
}
