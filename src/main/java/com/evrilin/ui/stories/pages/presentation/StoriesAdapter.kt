/*
 * Supplies a ViewPager2 with one StoryFragment per entry in storiesIds, and every page gets the
 * same pageId and featureAnchor.
 */
package com.evrilin.ui.stories.pages.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragmentArgs

class StoriesAdapter(
  private val pageId: Page.Id,
  private val storiesIds: List<Int>,
  private val featureAnchor: String?,
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  override fun getItemCount(): Int {
    // An empty storiesIds list yields zero pages.
    return storiesIds.size
  }

  override fun createFragment(position: Int): Fragment {
    // Each position indexes straight into storiesIds. For example, with ids [7, 9], position 1
    // builds the fragment for story 9. A position past the end of the list throws
    // IndexOutOfBoundsException.
    return StoryFragment(StoryFragmentArgs(pageId, storiesIds[position], featureAnchor))
  }
}
