/*
 * Hosts a horizontal pager of stories, one page per story id, and forwards user page changes and
 * exit gestures to StoriesViewModel. Navigation events from the view model either step the pager
 * or are handed to the app's navigation. Swipe trackers fade the pager as a gesture progresses and
 * restore it with a short animation when the gesture is canceled. Programmatic page moves detach
 * the page callback, so only user swipes reach onStoryChangedByUser.
 */
package com.evrilin.ui.stories.pages.presentation

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.fragment.BaseFragment
import com.evrilin.ui.stories.pages.presentation.StoriesAdapter as StoryPagerAdapter
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.ui.stories.pages.presentation.gesture.setTouchTrackers
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.SwipeDownTracker
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.SwipeLeftTracker
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.SwipeRightTracker
import com.evrilin.util.EventObserver

class StoriesFragment : BaseFragment(R.layout.fragment_stories) {

    /**
     * Set by userScopedInjector in onAttach; it must be in place before storiesViewModel is first
     * read in onCreate.
     */
    lateinit var factory: ViewModelFactory

    private val storiesViewModel: StoriesViewModel by viewModels { factory }

    /**
     * Navigation arguments holding the StoriesParams this screen was opened with.
     */
    private val pageViewModel: StoriesFragmentArgs by navArgs()
    private lateinit var storiesPagerView: ViewPager2

    /**
     * Built lazily because requireContext needs an attached fragment. Progress maps to alpha as 1
     * - progress, so a progress of 0.25 gives an alpha of 0.75. With no adapter, the left
     * tracker's target index is -1, so it never fires.
     */
    private val touchTrackers by lazy(LazyThreadSafetyMode.NONE) {
        // Swipe down leaves the screen; a side swipe leaves it only past the first or last story.
        listOf(
                SwipeDownTracker(requireContext())
                        .onGestureProgress { setPagerAlpha(1 - it) }
                        .onGestureCanceled { fadeIn() }
                        .onGestureCompleted { storiesViewModel.onSwipedDown() },
                SwipeRightTracker(requireContext())
                        .filter { storiesPagerView.currentItem == 0 }
                        .onGestureProgress { setPagerAlpha(1 - it) }
                        .onGestureCanceled { fadeIn() }
                        .onGestureCompleted { storiesViewModel.onSwipedSideways() },
                SwipeLeftTracker(requireContext())
                        .filter { storiesPagerView.currentItem == (storiesPagerView.adapter?.itemCount ?: 0) - 1 }
                        .onGestureProgress { setPagerAlpha(1 - it) }
                        .onGestureCanceled { fadeIn() }
                        .onGestureCompleted { storiesViewModel.onSwipedSideways() }
        )
    }

    private val pageCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                storiesViewModel.onStoryChangedByUser(position)
            }
        }
    }

    /**
     * The running fade-in, kept so that a new gesture can cancel it.
     */
    private var alphaAnimator: ObjectAnimator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after recreation, so the view model always receives
        // the navigation parameters.
        storiesViewModel.setParams(pageViewModel.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets the story ids in reverse order, so pager positions index that reversed
        // list.
        val adapter = StoryPagerAdapter(
                pageViewModel.params.pageId,
                pageViewModel.params.storiesIds.reversed(),
                pageViewModel.params.anchor,
                childFragmentManager,
                lifecycle
        )

        storiesPagerView = (this.view?.findViewById<View>(R.id.story_pager) as ViewPager2).apply {
            this.adapter = adapter
            // Keeps one neighbouring page on each side created before it is shown.
            offscreenPageLimit = 1

            // ViewPager2 draws its pages through an inner RecyclerView; turning off its overscroll
            // removes the edge glow at the first and last story.
            if (getChildAt(0) is RecyclerView) {
                // Now that we know it is a RecyclerView let's just disable the OVER_SCROLL_IF_CONTENT_SCROLLS
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            }

            registerOnPageChangeCallback(pageCallback)
        }

        storiesPagerView.setTouchTrackers(touchTrackers)
        storiesViewModel.navigation.observe(viewLifecycleOwner, EventObserver(::observeNavigation))

        // Position 0 is already shown, so only larger values move the pager, without animation.
        if (pageViewModel.params.storyToShow > 0) {
            setCurrentStory(pageViewModel.params.storyToShow, false)
        }
    }

    // Story steps move the pager; anything else leaves through the app's navigation.
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            StoryNavigationAction.GoToNextStory -> setCurrentStory(storiesPagerView.currentItem + 1, false)
            StoryNavigationAction.GoToPreviousStory -> setCurrentStory(storiesPagerView.currentItem - 1, false)
            else -> navigate(action)
        }
    }

    /**
     * Cancelling any fade-in first stops it from overwriting the alpha that the gesture is
     * setting.
     */
    private fun setPagerAlpha(alpha: Float) {
        //Allow only one animation at a time
        alphaAnimator?.cancel()
        alphaAnimator = null

        storiesPagerView.alpha = alpha
    }

    /**
     * Animates from the current alpha back to 1 over FadeInDuration milliseconds.
     */
    private fun fadeIn() {
        with(storiesPagerView) {
            //Keep animator reference so it can be cancelled
            alphaAnimator = ObjectAnimator
                    .ofFloat(this, "alpha", this.alpha, 1f)
                    .setDuration(FadeInDuration)
                    .also { it.start() }
        }
    }

    /**
     * The callback is removed around the move so that onStoryChangedByUser sees only user swipes;
     * nothing happens before an adapter is set.
     */
    private fun setCurrentStory(positionToShow: Int, smoothScroll: Boolean) {
        if (storiesPagerView.adapter != null) {
            storiesPagerView.apply {
                unregisterOnPageChangeCallback(pageCallback)
                setCurrentItem(positionToShow, smoothScroll)
                registerOnPageChangeCallback(pageCallback)
            }
        }
    }


    private companion object {
        const val FadeInDuration: Long = 200
    }

}
