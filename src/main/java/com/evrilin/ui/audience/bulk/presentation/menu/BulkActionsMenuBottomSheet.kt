/*
 * Opens a bottom-sheet menu of bulk actions for the subscribers chosen on an audience screen.
 * onAttach injects dependencies, onCreate tracks an open event built from the navigation params,
 * and onViewCreated hands the same params to BulkActionsMenuViewModel. From then on the view model
 * drives the sheet. Its state fills the title, subtitle and menu list. Taps on items go back to
 * it, and its navigation actions are passed to navigate.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCountParam
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.common.presentation.selection.isEverythingSelected
import com.evrilin.analytics.toAllSelectedParam
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.textwithicon.TextWithIconAdapter
import com.evrilin.design.value.bindTextValue
import com.evrilin.analytics.toSegmentSelectedParam
import com.mobile.analytics.generated.Audience
import app.decoration.LineDividerItemDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.util.EventObserver
import com.mobile.analytics.AnalyticsTracker

class BulkActionsMenuBottomSheet : BottomSheetDialogFragment() {
    /**
     * Created through component on first access, which must come after onAttach has injected the
     * factory.
     */
    private val viewModel: BulkActionsMenuViewModel by viewModels { component }
    lateinit var component: ViewModelFactory
    lateinit var analytics: AnalyticsTracker

    private val parcel: BulkActionsMenuBottomSheetArgs by navArgs()

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    /**
     * This is lazy without locking. It is first touched on the main thread in onViewCreated, and
     * each tap is forwarded to the view model.
     */
    private val menuAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TextWithIconAdapter {
            viewModel.onMenuItemClicked(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pageId = parcel.params.pageId
        val selection = parcel.params.selection
        // Any non-null segmentName counts as a selected segment for analytics.
        val segmentSelected = parcel.params.segmentName != null
        val total = parcel.params.total
        // The count and the all-selected flag are both derived from the selection relative to
        // total, so the same selection reports differently for a different total.
        analytics.track(
            Audience.BulkActionsMenu.OpenEvent(
                pageId.toAccountIdParam(),
                selection.selectedItemsCount(total).toCountParam(),
                selection.isEverythingSelected(total).toAllSelectedParam(),
                segmentSelected.toSegmentSelectedParam()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.dialog_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = this.view?.findViewById<View>(R.id.title_view) as TextView
        subtitleView = this.view?.findViewById<View>(R.id.subtitle_view) as TextView

        (this.view?.findViewById<View>(R.id.menu_items_list) as RecyclerView).apply {
            adapter = menuAdapter
            itemAnimator = null
            addItemDecoration(LineDividerItemDecoration(context))
        }

        // The view model builds the header (all subscribers, or a plural count of the selection, over
        // the total) and keeps the result key for the chosen action.
        viewModel.init(parcel.params)
        // Each state replaces both texts and the whole item list. The observer is tied to
        // viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            titleView.bindTextValue(state.selectedSubscribers)
            subtitleView.bindTextValue(state.allSubscribers)
            menuAdapter.setItems(state.items)
        }
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { action ->
            navigate(action)
        })
    }
}
