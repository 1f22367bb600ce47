/*
 * Handles values the story fragment observes, dispatched on kind. Kind 0 renders the page list
 * state: loading and error only change visibility, error also filling the empty view, while Data
 * rebuilds one ProgressBar indicator per page and installs a new StoryPagerAdapter. Kind 1 takes
 * the current position, fills and clears the surrounding indicators, and starts a fresh animator
 * on the current one, kept in fragment.animator where StoryActions pauses and resumes it. Any
 * other kind reads a GlobalAction from a Bundle and hands it to the view model's handler.
 */
package app.stories.presentation

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.view.children
import app.common.bundle.BundleUtils
import app.emptystate.EmptyViewStates
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import com.evrilin.R
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment

class StoryPagerCallback(
    val fragment: StoryFragment,
    val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val navArgs = fragment.navArgs
                // Null values are ignored by kinds 0 and 1.
                if (p1 != null) {
                    when (val state = p1 as Action2<*>) {
                        is LoadingState -> fragment.updateVisibility(state)
                        is Error -> {
                            EmptyViewStates.showState(fragment.emptyView, state.data, fragment.tabLazy.value)
                            fragment.updateVisibility(state)
                        }

                        is Data -> {
                            val pages = state.value as List<StoryPageBo>
                            // Old indicators are removed first so repeated Data states don't stack
                            // bars; each new bar has max 600 and uses the layout params from
                            // indicatorsLazy.
                            fragment.indicatorsContainer.removeAllViews()
                            pages
                                .map {
                                    ProgressBar(
                                        ContextThemeWrapper(
                                            fragment.requireContext(),
                                            R.style.Widget_StoryIndicator
                                        ),
                                        null,
                                        0
                                    ).apply {
                                        layoutParams = fragment.indicatorsLazy.value
                                        max = 600
                                    }
                                }
                                .forEach { fragment.indicatorsContainer.addView(it) }
                            // The adapter receives the page and story ids from the navigation args
                            // together with the loaded pages.
                            fragment.contentView.adapter = StoryPagerAdapter(
                                navArgs.value.pageId,
                                navArgs.value.storyId,
                                pages,
                                fragment.childFragmentManager,
                                fragment.lifecycle
                            )
                            fragment.updateVisibility(state)
                        }
                    }
                }
            }

            1 -> {
                if (p1 != null) {
                    // Only ProgressBar children are counted, so the index matches the page
                    // position as long as the container holds just the indicators.
                    val position = (p1 as Number).toInt()
                    // Indicators before the current page are full, after it empty; the current one animates.
                    fragment.indicatorsContainer.children
                        .filter { it is ProgressBar }
                        .forEachIndexed { index, view ->
                            val pb = view as ProgressBar
                            // With 4 bars and position 2, bars 0 and 1 show 600 of 600, bar 3
                            // shows 0, and bar 2 is animated from 0.
                            if (index < position) {
                                with(pb) {
                                    max = 600
                                    progress = 600
                                }
                            } else if (index > position) {
                                with(pb) {
                                    max = 600
                                    progress = 0
                                }
                            } else {
                                // Listeners are removed before cancel so that the old
                                // StoryAnimatorListener gets no cancel or end callback from the
                                // replaced animation.
                                fragment.animator?.run {
                                    removeAllListeners()
                                    cancel()
                                }
                                ObjectAnimator.ofInt(pb, "progress", 0, 600).apply {
                                    // 600 progress units over 10000 ms with a linear interpolator,
                                    // which is 60 units per second.
                                    duration = 10000L
                                    interpolator = LinearInterpolator()
                                    // The listener is kept in fragment.animatorListener and the
                                    // animator in fragment.animator, which the next position
                                    // change cancels.
                                    addListener(
                                        StoryAnimatorListener(fragment)
                                            .apply { fragment.animatorListener = this }
                                    )
                                    start()
                                }.apply { fragment.animator = this }
                            }
                        }
                }
            }

            else -> {
                // Any kind other than 0 or 1 expects a Bundle; when no GlobalAction comes back for
                // GLOBAL_EXCEPTION_DIALOG_KEY, nothing is handled.
                val bundle = p1 as Bundle
                val action = BundleUtils.getParcelable(
                    bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                ) as GlobalAction?
                if (action != null) {
                    fragment.mainViewModel.globalActionHandler.handle(action)
                }
            }
        }
    }
}
