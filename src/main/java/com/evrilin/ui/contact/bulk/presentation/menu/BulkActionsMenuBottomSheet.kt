/*
 * Bottom sheet that lists bulk actions for the selected subscribers and closes once an action
 * finishes. onAttach gets the cached feature component, creating it on first use, and takes the
 * view model factory and analytics tracker from it. onCreate then logs an open event built from
 * the navigation arguments. onViewCreated binds the list and fills the view model's menu state. It
 * then dismisses the sheet when the view model's state or result handler emits. analytics and
 * viewModelFactory are lateinit and set only in onAttach, so every later step depends on that call
 * coming first.
 */
package com.evrilin.ui.contact.bulk.presentation.menu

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
import com.evrilin.R
import com.evrilin.analytics.param
import com.evrilin.analytics.paramUsersCount
import com.evrilin.analytics.paramWithSegment
import com.evrilin.android.ex.ActivityExtensions
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.textChars
import com.evrilin.design.value.textRes
import com.mobile.analytics.generated.AllSelectedParam
import com.mobile.analytics.generated.Audience
import fp.MenuDividerDecoration
import gn.MenuItemsAdapter
import i8.isAllSelected
import i8.selectedCount
import jy.BulkActionsMenuBottomSheetArgs
import jy.BulkActionsMenuState
import jy.BulkActionsMenuViewModel
import l90.EventObserver
import l90.toLong
import p40.BaseActivity
import qr.FeatureComponent
import sa.appComponent
import sa.evriLinApplication
import t90.AnalyticsTracker

class BulkActionsMenuBottomSheet : BottomSheetDialogFragment() {

    /**
     * navArgs reads the fragment's argument bundle on first access, so args is only usable once
     * arguments are attached.
     */
    private val args: BulkActionsMenuBottomSheetArgs by navArgs()

    lateinit var viewModelFactory: ActivityExtensions
    private val viewModel by viewModels<BulkActionsMenuViewModel> { viewModelFactory }
    /**
     * The lazy uses no locking, so it is built on the thread that first reads it, here
     * onViewCreated; a click forwards the item to the view model.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MenuItemsAdapter { viewModel.onMenuItemClick(it) }
    }
    /**
     * Bound in onViewCreated from the inflated dialog_menu layout.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView

    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = evriLinApplication(requireActivity() as BaseActivity)
        val componentClass = FeatureComponent::class.java
        // The feature component is created once per application and cached there
        val component = synchronized(componentClass) {
            var cached = application.getComponent(componentClass)
            if (cached == null) {
                cached = appComponent(application).componentFactory().createFeatureComponent()
                application.putComponent(componentClass, cached)
            }
            cached
        } as FeatureComponent
        viewModelFactory = component.viewModelFactory()
        // The provider's result is cast to AnalyticsTracker before it is stored.
        analytics = component.parentComponent.analyticsTrackerProvider.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the page id, the number of selected subscribers, whether all are selected and
        // whether a segment name is present; onCreate runs again when the fragment is recreated,
        // so the event is logged again.
        analytics.track(
            Audience.BulkActionsMenu.OpenEvent(
                param(args.args.pageId),
                paramUsersCount(selectedCount(args.args.selection, args.args.total)),
                AllSelectedParam(toLong(isAllSelected(args.args.selection, args.args.total))),
                paramWithSegment(args.args.segmentName != null),
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog places the returned view itself.
        return inflater.inflate(R.layout.dialog_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = this.view?.findViewById<View>(R.id.title_view) as TextView
        subtitleView = this.view?.findViewById<View>(R.id.subtitle_view) as TextView

        (this.view?.findViewById<View>(R.id.menu_items_list) as RecyclerView).apply {
            adapter = this@BulkActionsMenuBottomSheet.adapter
            // With no item animator, list changes are redrawn without change animations.
            itemAnimator = null
            addItemDecoration(
                MenuDividerDecoration(context)
            )
        }

        with(viewModel) {
            val params = args.args
            // The view model is handed the result key from the navigation arguments before the
            // menu state is set.
            resultKey = params.resultKey
            val selection = params.selection
            val segmentName = params.segmentName
            val total = params.total
            // If all are selected, the title is the fixed string; otherwise it is a plural that
            // uses the count as both quantity and argument, so 3 selected gives the
            // subscriber_count form for 3, formatted with "3".
            val title: TextValue = if (isAllSelected(selection, total)) {
                textRes(R.string.all_subscribers)
            } else {
                TextValue.Plural(
                    R.plurals.subscriber_count,
                    selectedCount(selection, total),
                    arrayOf<TextValue>(textChars(selectedCount(selection, total)))
                )
            }
            // The total is shown as plain characters; the segment text is null when there is no
            // segment name, and the items come from the view model's menuItems.
            menuState.value = BulkActionsMenuState(
                title,
                textChars(total),
                if (segmentName != null) TextValue.Chars(segmentName, null) else null,
                menuItems
            )

            // Any value delivered here closes the sheet; the observer is bound to the view
            // lifecycle, so it stops when the view is destroyed.
            state.observe(viewLifecycleOwner) {
                dismiss()
            }

            // A result from the handler also closes the sheet.
            resultHandler.results.observe(viewLifecycleOwner, EventObserver {
                dismiss()
            })
        }
    }
}
