/*
 * Feeds a ViewPager2 with one fragment per tab entry: the page count is the tab array size, and
 * each position's fragment comes from that entry's factory.
 */
package com.evrilin.ui.conversation.contenttype

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

internal class PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pageId: Page.Id,
    private val userId: User.Id,
    val tabInfos: Array<TabInfo>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabInfos.size

    /**
     * FragmentStateAdapter calls this when a page is first needed, and the shown factories build a
     * new fragment on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return tabInfos[position].fragmentFactory(pageId, userId)
    }
}
