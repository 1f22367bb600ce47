/*
 * Shows a menu in a bottom-sheet dialog, built from the navigation arguments: an optional title
 * and description, a divider below them, and a list of rows. Tapping a row navigates back and
 * passes that row's payload to the previous destination under the result key from the arguments.
 * The arguments are read lazily through navArgs, so they can only be used once the fragment has
 * its arguments bundle.
 */
package com.evrilin.ui.dev.presentation.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconAdapter
import com.evrilin.ex.navigate
import com.evrilin.ex.visible
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.design.base.decoration.line.LineItemDecoration
import kotlin.LazyThreadSafetyMode

class CustomMenuBottomSheet : BottomSheetDialogFragment() {

    private val args by navArgs<CustomMenuBottomSheetArgs>()

    /**
     * Built on first use in onViewCreated and kept by the fragment, so the same adapter is
     * attached again if the view is recreated; LazyThreadSafetyMode.NONE skips locking, so it
     * assumes a single thread.
     */
    private val itemsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Each click reads args at that moment and goes back with params.resultKey and the clicked
        // item's payload as the result.
        TextWithIconAdapter { navigate(GlobalNavigationAction.BackWithResult(args.params.resultKey, it.payload)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleView = view.findViewById<TextView>(R.id.title_view).apply {
            // Text is set only for a non-null title; otherwise visible hides the view, so any
            // placeholder text in the layout is never seen.
            args.params.title?.let { text = it.getText(requireContext()) }
            visible { args.params.title != null }
        }

        val descriptionView = view.findViewById<TextView>(R.id.subtitle_view).apply {
            args.params.description?.let { text = it.getText(requireContext()) }
            visible { args.params.description != null }
        }

        // The divider is shown only when there is a header above it
        view.findViewById<View>(R.id.header_divider).visible {
            titleView.isVisible || descriptionView.isVisible
        }

        // The divider above depends on the visibility just set on both header views, so these
        // steps must stay in this order.
        view.findViewById<RecyclerView>(R.id.menu_items_list).apply {
            adapter = itemsAdapter

            // Each row's decoration is read from the item the adapter tags its view with; rows
            // without one get no line.
            addItemDecoration(LineItemDecoration(context, 1))
        }

        // Items are handed over after the adapter is attached; toList builds a List from
        // params.items for setItems.
        itemsAdapter.setItems(args.params.items.toList())
    }
}
