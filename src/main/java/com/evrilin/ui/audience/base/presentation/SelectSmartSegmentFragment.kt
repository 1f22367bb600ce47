/*
 * Shows a fixed list of segments from the navigation arguments and returns the tapped one as a
 * fragment result. onAttach injects dependencies, onCreate tracks the open event, and
 * onViewCreated wires the toolbar and list. That order matters because onCreate already reads
 * analytics and pageId. The list is filled once and never refreshed.
 */
package com.evrilin.ui.audience.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.audience.SegmentDelegate
import app.audience.SegmentsAdapter
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.mobile.analytics.generated.SmartSegmentsList
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import base.BaseMviFragment as BaseFragment
import tracking.AnalyticsTracker

/**
 * Lists the segments from the navigation arguments. A click on a segment reports it ("smart_segment")
 * and navigates up; a menu item or the back arrow only navigates up.
 */
class SelectSmartSegmentFragment : BaseFragment(R.layout.fragment_select_smart_segment) {
    /**
     * Despite its name this holds the navigation arguments, not a view model; every read of params
     * goes through it.
     */
    private val viewModel: SelectSmartSegmentFragmentArgs by navArgs()
    lateinit var segmentListAdapter: SegmentsAdapter
    lateinit var factory: androidx.lifecycle.ViewModelProvider.Factory
    lateinit var analytics: AnalyticsTracker

    val pageId: Page.Id
        get() = viewModel.params.pageId

    override val delegates = listOf(BackPressedDelegate(false) { findNavController().navigateUp() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a fragment recreated from saved state tracks the open event
        // again.
        analytics.track(SmartSegmentsList.OpenEvent(pageId.toAccountIdParam()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar).run {
            inflateMenu(R.menu.menu_select_smart_segment)
            // The lambda returns the Boolean from navigateUp(), so the click counts as handled
            // only when there was a screen to go up to.
            setOnMenuItemClickListener { findNavController().navigateUp() }
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        (this.view?.findViewById<View>(R.id.list) as RecyclerView).run {
            setHasFixedSize(true)
            segmentListAdapter = SegmentsAdapter(
                SegmentDelegate {
                    // The main screen hands the choice to the audience screen, as a tap on the strip: the segment flips.
                    val segment = it as SmartSegmentBo
                    // The result key and the bundle key are both "smart_segment"; the flag is
                    // negated, so a segment whose selected is true yields selected = false.
                    setFragmentResult("smart_segment", bundleOf("smart_segment" to SelectSmartSegmentResult(segment, !segment.selected)))
                    findNavController().navigateUp()
                }
            )
            adapter = segmentListAdapter
            // With no item animator, setItems shows the list without change animations.
            itemAnimator = null
        }

        // The Array is copied into a List for the adapter; this is the only place items are set.
        segmentListAdapter.setItems(viewModel.params.segments.toList())
    }
}
