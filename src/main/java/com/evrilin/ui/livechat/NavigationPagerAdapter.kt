/*
 * Feeds NavigationItem pages to a ViewPager2 and keeps a lookup from each destination to its page
 * position.
 */
package com.evrilin.ui.livechat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class NavigationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<NavigationItem>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * If two items share a destination, toMap keeps the later index. For example, [HOME, HOME]
     * maps HOME to 1.
     */
    val map = items
        .mapIndexed { index, item -> item.navDestination to index }
        .toMap()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = items[position].fragmentFactory.invoke()
}
