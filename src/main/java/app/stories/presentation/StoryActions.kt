/*
 * Serves the story screen's value providers and gesture callbacks through one Function0 that
 * dispatches on kind. Kinds 1, 2 and 5 are gesture handlers: each reads page and story ids from
 * the view model's progressTrigger, tracks an analytics event, then moves through the story or
 * resumes the animator. Kind 9 builds the two gesture detectors and wires them to new StoryActions
 * of kinds 1 to 5, so those kinds must keep their meaning. The other kinds return the factory, the
 * view model, an empty-view adapter or indicator layout params.
 */
package app.stories.presentation

import android.util.DisplayMetrics
import android.widget.LinearLayout
import app.common.resource.Resource
import app.common.result.dataOrNull
import app.cuf.edit.ViewModelFunctionReference
import app.emptystate.EmptyViewAdapter
import app.inbox.SwitchMapper
import app.stories.StoriesMode
import app.stories.data.StoryPages
import app.stories.gestures.StoryGestureDetector
import app.stories.gestures.StoryGestureHandler
import app.util6.AppHelpers
import app.util7.Avatar
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import com.mobile.analytics.generated.Story

// One callback class shared by the story fragment; kind selects the action.
class StoryActions(
    val fragment: StoryFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.factory
            1 -> {
                val viewModel = fragment.mainViewModel
                // Both casts require progressTrigger to hold a StoryFragmentArgs; the two ids
                // become the event's account and story parameters.
                val pageId = (com.bumptech.glide.e_2.o(viewModel.progressTrigger) as StoryFragmentArgs).pageId
                val storyId = (ub0.e_2.t0(viewModel.progressTrigger.replayCache) as StoryFragmentArgs).storyId
                viewModel.analytics.track(
                    Story.PreviousClickEvent(
                        pageId.toAccountIdParam(),
                        storyId.toStoryIdParam()
                    )
                )
                // Going back from index 2 with 3 pages gives 1, which is stored, and mode third is
                // posted; from index 0 it gives -1, so the index stays and mode fourth is posted.
                val newIndex = viewModel.currentIndex.value - 1
                // If pagesState holds no data, the page count is taken as 0 and every index is out
                // of range.
                val pages = (com.bumptech.glide.e_2.o(viewModel.pagesState) as Resource<*>).dataOrNull() as StoryPages?
                val mode = if (newIndex >= 0 && newIndex < (pages?.pages?.size ?: 0)) {
                    viewModel.currentIndex.value = newIndex
                    StoriesMode.third
                } else {
                    StoriesMode.fourth
                }
                viewModel.stateHolder.update(mode)
                Unit
            }

            2 -> {
                val viewModel = fragment.mainViewModel
                val pageId = (com.bumptech.glide.e_2.o(viewModel.progressTrigger) as StoryFragmentArgs).pageId
                val storyId = (ub0.e_2.t0(viewModel.progressTrigger.replayCache) as StoryFragmentArgs).storyId
                viewModel.analytics.track(
                    Story.NextClickEvent(
                        pageId.toAccountIdParam(),
                        storyId.toStoryIdParam()
                    )
                )
                // Unlike going back, advancing and its bounds check are left to moveToNext.
                viewModel.moveToNext()
                Unit
            }

            3 -> {
                // Pause and resume do nothing while no animator has been started.
                fragment.animator?.pause()
                Unit
            }

            4 -> {
                fragment.animator?.resume()
                Unit
            }

            5 -> {
                val viewModel = fragment.mainViewModel
                val pageId = (com.bumptech.glide.e_2.o(viewModel.progressTrigger) as StoryFragmentArgs).pageId
                val storyId = (ub0.e_2.t0(viewModel.progressTrigger.replayCache) as StoryFragmentArgs).storyId
                viewModel.analytics.track(
                    Story.HoldEvent(
                        pageId.toAccountIdParam(),
                        storyId.toStoryIdParam()
                    )
                )
                // After the hold event is tracked, the animator paused on press by kind 3 is
                // resumed.
                fragment.animator?.resume()
                Unit
            }

            6 -> fragment.factory
            7 -> Avatar.resolve(fragment.parentFragment, SwitchMapper(11))

            8 -> fragment.factory
            9 -> {
                // Only the tap detector gets the display metrics; the hold detector is built
                // without them.
                val displayMetrics = DisplayMetrics()
                fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val tapDetector = StoryGestureDetector(fragment.requireContext(), displayMetrics)
                // Primary and secondary taps map to previous (kind 1) and next (kind 2).
                tapDetector.onPrimaryAction = StoryActions(fragment, 1)
                tapDetector.onSecondaryAction = StoryActions(fragment, 2)
                val holdDetector = StoryGestureDetector(fragment.requireContext())
                // A press pauses the progress animation; both release callbacks resume it, and
                // kind 5 also tracks a hold event.
                holdDetector.onPress = StoryActions(fragment, 3)
                holdDetector.onSecondaryAction = StoryActions(fragment, 4)
                holdDetector.onPrimaryAction = StoryActions(fragment, 5)
                listOf<StoryGestureHandler>(tapDetector, holdDetector)
            }

            // Binds the two empty-view buttons to the view model's click handlers through function
            // references that carry their JVM signatures.
            10 -> EmptyViewAdapter(
                ViewModelFunctionReference(
                    1, fragment.mainViewModel,
                    StoryPagerViewModel::class.java,
                    "onEmptyViewButtonClick",
                    "onEmptyViewButtonClick(Lcom/evrilin/common/presentation/emptyview/EmptyVsReason;)V",
                    0, 5
                ),
                ViewModelFunctionReference(
                    1, fragment.mainViewModel,
                    StoryPagerViewModel::class.java,
                    "onEmptyViewSmallButtonClick",
                    "onEmptyViewSmallButtonClick(Lcom/evrilin/common/presentation/emptyview/EmptyVsReason;)V",
                    0, 6
                )
            )

            11 -> {
                // Zero width with weight 1 splits the row equally among indicators, each 4 dp tall
                // with 4 dp margins on both sides.
                val height = AppHelpers.dpToPx(fragment.requireContext(), 4)
                val margin = AppHelpers.dpToPx(fragment.requireContext(), 4)
                LinearLayout.LayoutParams(
                    0,
                    height,
                    1.0f
                ).apply {
                    setMargins(margin, 0, margin, 0)
                }
            }

            else -> fragment.mainViewModel
        }
    }
}
