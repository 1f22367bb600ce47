/*
 * Feeds a ViewPager2 from a fixed list of tabs, building each page's fragment from that tab's
 * factory.
 */
package com.evrilin.ui.profile.base.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<TabInfo>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter calls this whenever a page is recreated, so each call should return
        // a new fragment.
        return tabs[position].fragmentFactory.invoke()
    }
}
