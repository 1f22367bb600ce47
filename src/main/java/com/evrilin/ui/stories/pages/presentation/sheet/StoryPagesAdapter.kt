/*
 * Feeds a ViewPager2 with one StoryPageFragment per story page, each built on demand from the page
 * list given at construction. The list is never changed here, so the item count stays fixed.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragmentArgs
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams

internal class StoryPagesAdapter(
    private val pageId: Page.Id,
    private val storyId: Int,
    private val pages: List<StoryPageBo>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  override fun getItemCount(): Int {
    return pages.size
  }

  override fun createFragment(position: Int): Fragment {
    // Each fragment gets the shared pageId and storyId plus its own page and index; for three
    // pages, positions 0 to 2 map to pages[0] to pages[2].
    val params = StoryPageStartParams(pageId, storyId, pages[position], position)
    val args = StoryPageFragmentArgs(params)
    return StoryPageFragment(args)
  }
}
