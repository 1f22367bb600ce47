/*
 * Builds one story's page pager and its row of timer bars from the content that StoryViewModel
 * publishes, and keeps a single ObjectAnimator in the animator field as the running page timer.
 * Each page selection goes to StoryTimerViewModel, whose indicators LiveData returns the position
 * whose bar should animate. When that animation ends, StoryViewModel is told, and it answers
 * through navigation events with either a page step applied to the pager here or a story step
 * handed to the parent's StoriesViewModel. The hold tracker, onPause and onResume pause and resume
 * the same animator, and onDestroyView releases it.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel
import com.evrilin.ui.stories.pages.presentation.StoryNavigationAction
import com.evrilin.ui.stories.pages.presentation.gesture.setTouchTrackers
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.HoldTracker
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.SideClickTracker
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * One story of the stories pager: its pages in a pager of their own, with one timer indicator per
 * page above them. A page's timer runs once the page reports ready (StoryTimerViewModel); when it
 * ends, or on a side tap, the next or previous page opens, past the ends the next or previous story
 * (through the stories screen's view model). A hold pauses the timer.
 */
class StoryFragment : Fragment(R.layout.fragment_story) {

    /**
     * lateinit, set in onAttach by userScopedInjector; the three viewModels delegates read it on
     * first use, so touching a view model before onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /** The process lifecycle scope the graph hands to this screen. */
    @Inject
    lateinit var appScope: CoroutineScope

    private val args: StoryFragmentArgs by navArgs()

    /**
     * Scoped to this fragment: it loads the pages, takes the clicks and the timer's end, and emits
     * the navigation events.
     */
    internal val mainViewModel by viewModels<StoryViewModel> { factory }

    internal val timerViewModel by viewModels<StoryTimerViewModel> { factory }

    /** The stories screen's view model: story steps go through it. */
    internal val viewModel by viewModels<StoriesViewModel>({ requireParentFragment() }) { factory }

    lateinit var contentView: ViewPager2
    lateinit var indicatorsContainer: LinearLayout
    lateinit var loadingView: View
    lateinit var emptyView: EmptyView

    /**
     * The one running page timer, shared by startIndicator, the hold tracker and the lifecycle
     * callbacks; it is null before the first page starts and after onDestroyView.
     */
    var animator: ObjectAnimator? = null

    /**
     * No locking is needed here: it is read only from the content observer, and LiveData observers
     * run on the main thread.
     */
    private val emptyViewCallbacks by lazy(LazyThreadSafetyMode.NONE) {
        EmptyViewCallbacks(mainViewModel::onEmptyViewButtonClick, mainViewModel::onEmptyViewSmallButtonClick)
    }

    /** Every indicator shares the row equally: 4 dp high, 4 dp side margins. */
    private val indicatorLayoutParams by lazy(LazyThreadSafetyMode.NONE) {
        val height = requireContext().dip2px(INDICATOR_HEIGHT_DP)
        val margin = requireContext().dip2px(INDICATOR_MARGIN_DP)
        // One LayoutParams object is shared by every indicator, so changing it for one bar changes
        // all of them.
        LinearLayout.LayoutParams(0, height, 1f).apply {
            setMargins(margin, 0, margin, 0)
        }
    }

    /**
     * Built on first use in onViewCreated, once requireActivity works; the lambdas read the
     * animator field when they run, so they act on whichever timer is current.
     */
    private val touchTrackers by lazy(LazyThreadSafetyMode.NONE) {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        listOf(
            SideClickTracker(requireContext(), displayMetrics)
                .onLeftSideClick { mainViewModel.onPreviousPageClick() }
                .onRightSideClick { mainViewModel.onNextPageClick() },
            HoldTracker(requireContext())
                .onHoldStarted { animator?.pause() }
                .onHoldCanceled { animator?.resume() }
                .onHoldCompleted {
                    // A completed hold tells the view model the story resumed before the timer
                    // continues; a canceled hold only resumes the timer.
                    mainViewModel.onStoryResumed()
                    animator?.resume()
                },
        )
    }

    /**
     * Every selection, whether from a swipe or from setCurrentItem in onNavigation, goes to the
     * timer view model, which answers through indicators.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            timerViewModel.onPageChanged(position)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so after a configuration change it runs again against the
        // retained view model.
        mainViewModel.setParams(args)
        // The same key names the request and the Parcelable inside the result bundle; a result
        // without that GlobalAction is ignored.
        setFragmentResultListener(GLOBAL_EXCEPTION_DIALOG_KEY) { _, bundle ->
            BundleCompat.getParcelable(bundle, GLOBAL_EXCEPTION_DIALOG_KEY, GlobalAction::class.java)
                ?.let(mainViewModel::onGlobalActionPerform)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.story_pager)
        indicatorsContainer = view.findViewById(R.id.container)
        loadingView = view.findViewById(R.id.content_loading)
        emptyView = view.findViewById(R.id.content_error)
        view.findViewById<View>(R.id.btn_close).setOnClickListener { mainViewModel.onCloseClick() }

        contentView.registerOnPageChangeCallback(pageCallback)
        contentView.setTouchTrackers(touchTrackers)

        // Observed with the view's lifecycle, so these observers stop at onDestroyView and a
        // recreated view registers fresh ones.
        mainViewModel.content.observe(viewLifecycleOwner, Observer(::bindContent))
        timerViewModel.indicators.observe(viewLifecycleOwner, Observer(::startIndicator))
        mainViewModel.navigation.observe(viewLifecycleOwner, EventObserver(::onNavigation))
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    override fun onPause() {
        // Paused, not canceled, so the bar continues from where it stopped when onResume resumes
        // it.
        animator?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        animator?.run {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would report the timer ended and step to the next page while the view is going away.
            removeAllListeners()
            cancel()
        }
        animator = null
        super.onDestroyView()
    }

    private fun bindContent(vs: ContentVs<List<StoryPageBo>>) {
        when (vs) {
            is ContentVs.Loading -> updateVisibility(vs)
            is ContentVs.Error -> {
                emptyView.bindViewState(vs.data, emptyViewCallbacks)
                updateVisibility(vs)
            }
            is ContentVs.Data -> {
                // As many indicators as pages.
                indicatorsContainer.removeAllViews()
                // One bar per page, in page order, so a bar's index equals its pager position:
                // three pages give bars 0, 1 and 2.
                vs.value.map {
                    ProgressBar(ContextThemeWrapper(requireContext(), R.style.Widget_StoryIndicator), null, 0).apply {
                        layoutParams = indicatorLayoutParams
                        // 600 steps over the 10 s page time is one step about every 16.7 ms, close
                        // to one per frame at 60 Hz.
                        max = INDICATOR_MAX
                    }
                }.forEach(indicatorsContainer::addView)
                // Each Data state installs a new adapter; childFragmentManager and this fragment's
                // lifecycle make the page fragments children of this one.
                contentView.adapter = StoryPagesAdapter(args.pageId, args.storyId, vs.value, childFragmentManager, lifecycle)
                updateVisibility(vs)
            }
        }
    }

    private fun updateVisibility(vs: ContentVs<*>) {
        when (vs) {
            is ContentVs.Loading -> {
                contentView.gone()
                emptyView.gone()
                loadingView.visible()
            }
            is ContentVs.Error -> {
                contentView.gone()
                loadingView.gone()
                emptyView.visible()
            }
            is ContentVs.Data -> {
                loadingView.gone()
                emptyView.gone()
                contentView.visible()
            }
        }
    }

    /** Pages before [position] show as seen, after it as unseen; the current one runs its timer. */
    private fun startIndicator(position: Int) {
        // Only ProgressBar children count, so index is the bar's place among the bars. A negative
        // position empties every bar, and a position at or past the bar count fills every bar; in
        // both cases the current animator is left as it is.
        indicatorsContainer.children
            .filterIsInstance<ProgressBar>()
            .forEachIndexed { index, indicator ->
                when {
                    // For position 2 of four bars, bars 0 and 1 show full, bar 2 runs the timer
                    // and bar 3 shows empty.
                    index < position -> {
                        indicator.max = INDICATOR_MAX
                        indicator.progress = INDICATOR_MAX
                    }
                    index > position -> {
                        indicator.max = INDICATOR_MAX
                        indicator.progress = 0
                    }
                    else -> {
                        // The old timer's listener goes first, so its cancel does not end the page.
                        animator?.run {
                            removeAllListeners()
                            cancel()
                        }
                        animator = ObjectAnimator.ofInt(indicator, "progress", 0, INDICATOR_MAX).apply {
                            duration = PAGE_DURATION_MS
                            // Linear, so the fill matches the elapsed share of the page time: 5 s
                            // in, progress is 300.
                            interpolator = LinearInterpolator()
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Only a natural end reaches here, since each cancel, above
                                    // and in onDestroyView, removes the listener first.
                                    mainViewModel.onStoryTimerEnded()
                                }
                            })
                            start()
                        }
                    }
                }
            }
    }

    private fun onNavigation(action: NavigationAction) {
        when (action) {
            // No smooth scroll, but the change still fires pageCallback, which restarts the timer
            // for the new page.
            StoryNavigationAction.GoToPreviousPage -> contentView.setCurrentItem(contentView.currentItem - 1, false)
            StoryNavigationAction.GoToNextPage -> contentView.setCurrentItem(contentView.currentItem + 1, false)
            // Story steps go to the parent's StoriesViewModel; any other action is navigated from
            // this fragment.
            StoryNavigationAction.GoToNextStory, StoryNavigationAction.GoToPreviousStory -> viewModel.navigate(action)
            else -> navigate(action)
        }
    }

    companion object {
        private const val GLOBAL_EXCEPTION_DIALOG_KEY = "GLOBAL_EXCEPTION_DIALOG_KEY"
        private const val INDICATOR_MAX = 600
        private const val PAGE_DURATION_MS = 10_000L
        private const val INDICATOR_HEIGHT_DP = 4
        private const val INDICATOR_MARGIN_DP = 4

        /**
         * StoryFragment(args) builds the fragment with args as its arguments bundle, the same
         * bundle navArgs reads back.
         */
        @JvmStatic
        operator fun invoke(args: StoryFragmentArgs) = StoryFragment().apply {
            arguments = args.toBundle()
        }
    }
}
