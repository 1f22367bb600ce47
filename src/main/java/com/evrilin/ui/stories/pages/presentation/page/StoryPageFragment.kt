/*
 * Shows one story page as stacked bubble lists, a loading state or an error view. onAttach injects
 * the factory that both view model delegates read lazily, and onCreate hands the nav-args start
 * params to StoryPageViewModel. onViewCreated binds the views, observes content and navigation,
 * and once resumed reports the page position to the timer shared through the parent fragment.
 */
package com.evrilin.ui.stories.pages.presentation.page

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.decoration.space.SpaceItemDecoration
import com.evrilin.design.value.bindImageValue
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.ui.stories.pages.presentation.page.adapter.BubblesAdapter
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleBottomItemDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleMiddleItemDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleTopItemDecoration
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryPageLayerVs
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import javax.inject.Inject

/**
 * One page of a story: a content-wide bubbles list per bubble layer, stacked in order, or the
 * "unsupported story" empty view. Once resumed, the page tells the story's timer
 * (StoryTimerViewModel of the parent StoryFragment) that it is ready.
 */
class StoryPageFragment : Fragment(R.layout.fragment_story_page) {

    /**
     * Set by StoryPageFragment_MembersInjector from onAttach; reading viewModel or timerViewModel
     * before that throws, since both delegates read this on first access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val args: StoryPageFragmentArgs by navArgs()

    val viewModel by viewModels<StoryPageViewModel> { factory }

    /**
     * Owned by the parent fragment, so all pages under one parent share a single timer view model;
     * this throws if the page has no parent fragment.
     */
    internal val timerViewModel by viewModels<StoryTimerViewModel>({ requireParentFragment() }) { factory }

    /**
     * Assigned in onViewCreated; bindContent runs only from the observer registered after that, so
     * it sees them set.
     */
    lateinit var contentView: FrameLayout
    lateinit var loadingView: View
    lateinit var emptyView: EmptyView

    /**
     * Built on the first error state and then reused; it is touched only from bindContent on the
     * main thread, so it needs no locking.
     */
    private val emptyViewCallbacks by lazy(LazyThreadSafetyMode.NONE) {
        EmptyViewCallbacks(viewModel::onEmptyViewButtonClicked, { viewModel.onEmptyViewSmallButtonClicked() })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change where
        // viewModels keeps the same view model, so setParams can receive the same args more than
        // once.
        viewModel.setParams(args.startParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.container)
        loadingView = view.findViewById(R.id.content_loading)
        emptyView = view.findViewById(R.id.content_error)

        // Tied to the view lifecycle, so observers leave with the view and are added again for the
        // next view.
        viewModel.content.observe(viewLifecycleOwner, Observer(::bindContent))
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })

        // Starts once the view reaches RESUMED and is cancelled if the view is destroyed first, so
        // a page reports once per view and only after resuming; a page at position 3 reports 3.
        @Suppress("DEPRECATION")
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            timerViewModel.onPageReady(args.startParams.position)
        }
    }

    private fun bindContent(vs: ContentVs<List<StoryPageLayerVs>>) {
        // Each state shows one view: Loading shows only loadingView, Error shows only emptyView
        // after binding it, and Data shows contentView.
        when (vs) {
            is ContentVs.Data -> {
                // Only bubble layers get views; several stack in the same container.
                vs.value.filterIsInstance<StoryPageLayerVs.Bubbles>().forEach(::addBubblesLayer)
                loadingView.gone()
                contentView.visible()
            }
            is ContentVs.Loading -> {
                contentView.gone()
                emptyView.gone()
                loadingView.visible()
            }
            is ContentVs.Error -> {
                emptyView.bindViewState(vs.data, emptyViewCallbacks)
                contentView.gone()
                loadingView.gone()
                emptyView.visible()
            }
        }
    }

    private fun addBubblesLayer(layer: StoryPageLayerVs.Bubbles) {
        // With attachToRoot false the inflated root comes back unattached, so it can take new
        // layout params before addView; the cast needs a ViewGroup root.
        val layerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_story_bubbles, contentView, false) as ViewGroup
        // content_width wide, full height, centred.
        layerView.layoutParams = FrameLayout.LayoutParams(
            layerView.context.resources.getDimensionPixelSize(R.dimen.content_width),
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply { gravity = Gravity.CENTER_HORIZONTAL }
        val bubblesAdapter = BubblesAdapter(viewModel::onButtonClick, viewModel::onButtonClick)
        bubblesAdapter.setItems(layer.items)
        layerView.findViewById<ImageView>(R.id.icon_view).bindImageValue(layer.icon, goneOnNullValue = true)
        layerView.findViewById<RecyclerView>(R.id.bubbles_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Order matters: offsets stack and later decorations draw on top.
            addItemDecoration(SpaceItemDecoration())
            addItemDecoration(BubbleTopItemDecoration(context))
            addItemDecoration(BubbleMiddleItemDecoration())
            addItemDecoration(BubbleBottomItemDecoration(context))
            adapter = bubblesAdapter
        }
        // Each layer is added after the earlier ones, so in the FrameLayout it draws on top:
        // layers A then B leave B above A.
        contentView.addView(layerView)
    }

    companion object {
        /**
         * Kotlin can write StoryPageFragment(args) and Java can call
         * StoryPageFragment.invoke(args); the args travel in the bundle, so navArgs can still read
         * them after recreation.
         */
        @JvmStatic
        operator fun invoke(args: StoryPageFragmentArgs) = StoryPageFragment().apply {
            arguments = args.toBundle()
        }
    }
}
