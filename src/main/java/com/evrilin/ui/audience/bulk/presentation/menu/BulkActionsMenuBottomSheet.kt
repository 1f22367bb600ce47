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
import bottomsheet.BaseBottomSheet
import bulkactions.BulkActionsMenuBottomSheetArgs
import bulkactions.BulkActionsMenuState
import bulkactions.BulkActionsMenuViewModel
import com.bumptech.glide.c_2
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCountParam
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.analytics.toSegmentSelectedParam
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.charsFrom
import com.evrilin.design.value.toValue
import com.mobile.analytics.generated.AllSelectedParam
import com.mobile.analytics.generated.Audience
import app.decoration.LineDividerItemDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import menu.adapterOfTextsWithIcon
import multiselect.isAllSelected
import multiselect.selectedCount
import observers.EventObserver
import tracking.AnalyticsTracker

/**
 * Bottom sheet listing bulk actions for the chosen subscribers. Item clicks go to the view model,
 * and the navigation actions it posts are dispatched here.
 */
class BulkActionsMenuBottomSheet : BaseBottomSheet() {
    /**
     * The factory is read on first access, so component must be assigned in onAttach before
     * anything touches viewModel, or lateinit throws.
     */
    private val viewModel: BulkActionsMenuViewModel by viewModels { component }
    lateinit var component: ViewModelFactory
    lateinit var analytics: AnalyticsTracker

    private val parcel: BulkActionsMenuBottomSheetArgs by navArgs()

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    /**
     * No locking is needed because the adapter is only used from view callbacks on the main
     * thread.
     */
    private val menuAdapter by lazy(LazyThreadSafetyMode.NONE) {
        adapterOfTextsWithIcon {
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
        // A segment counts as selected whenever a name is present, even an empty one.
        val segmentSelected = parcel.params.segmentName != null
        val total = parcel.params.total
        analytics.track(
            Audience.BulkActionsMenu.OpenEvent(
                pageId.toAccountIdParam(),
                selection.selectedItemsCount(total).toCountParam(),
                AllSelectedParam(c_2.q(selection.isAllSelected(total))),
                segmentSelected.toSegmentSelectedParam()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

        viewModel.selectedTitle = parcel.params.resultKey

        val params = parcel.params
        params.pageId
        val selection = params.selection
        val segmentName = params.segmentName
        val total = params.total
        // With everything selected, the title reads all subscribers. Otherwise it is a plural
        // count, so 3 of 50 selected gives the plural form for 3. The subtitle always shows the
        // total, 50.
        val title = if (selection.isAllSelected(total)) {
            charsFrom(R.string.all_subscribers)
        } else {
            val count = selection.selectedCount(total)
            TextValue.Plural(R.plurals.subscriber_count, count, selection.selectedCount(total).toValue())
        }
        val subtitle = total.toValue()
        viewModel.menuState.k(
            BulkActionsMenuState(
                title,
                subtitle,
                if (segmentName != null) TextValue.Chars(segmentName, null) else null,
                viewModel.menuItemList
            )
        )
        // Tying this to viewLifecycleOwner stops updates once the view is destroyed, so the title
        // views are never written after that.
        viewModel.menuItems.observe(viewLifecycleOwner) { state ->
            titleView.run {
                text = state.title.toCharSequence(requireContext())
            }
            subtitleView.run {
                text = state.subtitle.toCharSequence(requireContext())
            }
            menuAdapter.replaceList(state.items)
        }
        viewModel.navigationHandler.events.observe(viewLifecycleOwner, EventObserver { action ->
            dispatch(action)
        })
    }
}
