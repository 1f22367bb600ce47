/*
 * Turns one StoriesFragment into many zero-argument callbacks, chosen by an integer type, so a
 * single class can act as a getter, a fade-in, a swipe-out handler, a pager-position check or a
 * navigation trigger. Type 5 builds three SwipeGestureHandler instances and returns them as a list
 * of GestureTracker. Their hooks are further StoriesFragmentAction or StoriesProgressListener
 * instances with other types. Types 2 and 8 record a side swipe-out through the view model. Type
 * 10 records a swipe-down. All three then navigate away with NavigationAction.DEFAULT.
 */
package app.stories

import app.channels.events.NavigationAction
import callbacks.FragmentCallback
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.ui.stories.pages.presentation.StoriesFragment
import com.mobile.analytics.generated.Story
import ui.touch.GestureTracker
import ui.touch.SwipeGestureHandler

// The type selects which of the fragment's callbacks this instance runs.
class StoriesFragmentAction(private val fragment: StoriesFragment, private val type: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.factory
            1 -> fragment.fadeIn()
            2 -> fragment.storiesViewModel.onSwipeSideOut()
            3 -> {
                // With no adapter, lastIndex is null and the result is false. With 5 items,
                // lastIndex is 4, so only currentItem 4 gives true.
                val index = fragment.storiesPagerView.currentItem
                val lastIndex = fragment.storiesPagerView.adapter?.itemCount?.minus(1)

                lastIndex != null && index == lastIndex
            }
            4 -> fragment.fadeIn()
            5 -> {
                val verticalSwipeHandler = SwipeGestureHandler(fragment.requireContext(), 0).apply {
                    onProgress = StoriesProgressListener(fragment, type = 1)
                    // If the vertical swipe is cancelled, the fragment fades back in. If it
                    // completes, type 10 logs the swipe-down and leaves the screen.
                    onCancel = StoriesFragmentAction(fragment, type = 9)
                    onComplete = StoriesFragmentAction(fragment, type = 10)
                }

                val horizontalSwipeHandler = SwipeGestureHandler(fragment.requireContext(), 2).apply {
                    // These onStart hooks return Booleans. Type 11 falls through to the else
                    // branch and is true only on the first page. Type 3, below, is true only on
                    // the last page.
                    onStart = StoriesFragmentAction(fragment, type = 11)
                    onProgress = StoriesProgressListener(fragment, type = 2)
                    // A cancelled horizontal swipe fades back in. A completed one (type 2) calls
                    // onSwipeSideOut.
                    onCancel = StoriesFragmentAction(fragment, type = 1)
                    onComplete = StoriesFragmentAction(fragment, type = 2)
                }

                val xOverscrollDetector = SwipeGestureHandler(fragment.requireContext(), 1).apply {
                    onStart = StoriesFragmentAction(fragment, type = 3)
                    onProgress = StoriesProgressListener(fragment, type = 0)
                    onCancel = StoriesFragmentAction(fragment, type = 4)
                    onComplete = StoriesFragmentAction(fragment, type = 8)
                }

                arrayOf<GestureTracker>(verticalSwipeHandler, horizontalSwipeHandler, xOverscrollDetector).asList()
            }
            6 -> FragmentCallback(fragment, 2)
            7 -> fragment.storiesViewModel
            8 -> fragment.storiesViewModel.onSwipeSideOut()
            9 -> fragment.fadeIn()
            10 -> {
                val viewModel = fragment.storiesViewModel
                viewModel.analytics.track(
                    Story.SwipeDownOutEvent(
                        account_id = viewModel.params.pageId.toAccountIdParam(),
                        story_id = viewModel.params.storiesIds[viewModel.currentStoryIndex].toStoryIdParam()
                    )
                )

                viewModel.actions.emit(NavigationAction.DEFAULT)
            }
            else -> fragment.storiesPagerView.currentItem == 0
        }
    }
}
