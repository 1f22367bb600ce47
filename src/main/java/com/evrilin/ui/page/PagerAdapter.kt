/*
 * Supplies a ViewPager2 with one fragment per TabInfo, in array order, all for the same page id.
 */
package com.evrilin.ui.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrilin.domain.entity.Page

internal class PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pageId: Page.Id,
    private val tabInfos: Array<out TabInfo>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabInfos.size

    /**
     * Each request runs the tab's factory again, and the TabInfo factories construct a new
     * fragment every time.
     */
    override fun createFragment(position: Int): Fragment {
        val factory = tabInfos[position].fragmentFactory
        return factory.invoke(pageId)
    }
}
