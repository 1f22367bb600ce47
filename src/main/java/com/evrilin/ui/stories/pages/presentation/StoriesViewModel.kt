/*
 * Keeps track of which story on a page is shown, sends swipe analytics and marks each newly shown
 * story as seen. setParams must be called first, because every other method reads storiesIds
 * through the lateinit params and the current position. Story-step actions move the position only
 * when the target is in range; other actions are dispatched unchanged.
 */
package com.evrilin.ui.stories.pages.presentation

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.trackStoryNextSwipe
import com.evrilin.ui.stories.pages.trackStoryPreviousSwipe
import com.evrilin.ui.stories.pages.trackStorySwipeDownOut
import com.evrilin.ui.stories.pages.trackStorySwipeSideOut
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext
import com.mobile.analytics.Analytics
import javax.inject.Inject

internal class StoriesViewModel @Inject constructor(
    private val analytics: Analytics,
    private val seenStoriesContext: SeenStoriesContext
) : BaseViewModel() {

    private lateinit var params: StoriesParams

    // Position within the page
    private var position: Int = 0

    fun setParams(params: StoriesParams) {
        this.params = params
        this.position = params.storyToShow
    }

    /**
     * The direction is judged from the old position before it is replaced. For example, moving
     * from 2 to 3 tracks a next swipe for the story at 2, and an equal position counts as a
     * previous swipe.
     */
    fun onStoryChangedByUser(newPosition: Int) {
        if (position < newPosition) {
            analytics.trackStoryNextSwipe(params.pageId, params.storiesIds[position])
        } else {
            analytics.trackStoryPreviousSwipe(params.pageId, params.storiesIds[position])
        }

        position = newPosition
        seenStoriesContext.markAsSeen(params.pageId, params.storiesIds[position])
    }

    /**
     * Only the two story-step actions are handled here; every other action, including page steps,
     * goes straight to dispatch.
     */
    fun navigate(action: NavigationAction) {
        when (action) {
            StoryNavigationAction.GoToPreviousStory -> navigateToStory(action, position - 1)
            StoryNavigationAction.GoToNextStory -> navigateToStory(action, position + 1)
            else -> dispatchNavigation(action)
        }
    }

    /**
     * Analytics is recorded for the story still shown before leaving through Back.
     */
    fun onSwipedDown() {
        analytics.trackStorySwipeDownOut(params.pageId, params.storiesIds[position])
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onSwipedSideways() {
        analytics.trackStorySwipeSideOut(params.pageId, params.storiesIds[position])
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun navigateToStory(action: NavigationAction, position: Int) {
        // A target outside the list leaves the screen instead. For example, GoToNextStory at index
        // 2 of three stories asks for 3, which fails the bound and dispatches Back without marking
        // anything as seen.
        if (position >= 0 && position < params.storiesIds.size) {
            dispatchNavigation(action)
            this.position = position
            seenStoriesContext.markAsSeen(params.pageId, params.storiesIds[position])
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }
}
