/*
 * Bottom-sheet dialog that builds a menu from its navigation arguments: it fills an optional title
 * and description header, shows the divider when either is visible, and binds the items to a
 * RecyclerView adapter. View creation is final, so subclasses can only swap the adapter.
 */
package com.evrilin.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import adapters.AdapterBinder
import com.evrilin.R
import lists.ListUtils
import app.ui.result.DecoratedItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.android.ex.visible as setVisibilityIf

open class CustomMenuBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolves to an empty set, so the loop in onViewCreated adds no decorations to the list.
     */
    private val itemDecorations: Set<RecyclerView.ItemDecoration> by lazy(LazyThreadSafetyMode.NONE) {
        emptySet()
    }
    /**
     * Open so a subclass can supply its own binder; the lazy instance is first created when
     * onViewCreated assigns it to the list.
     */
    open val menuAdapter: AdapterBinder by lazy(LazyThreadSafetyMode.NONE) {
        AdapterBinder(this)
    }
    val args: CustomMenuBottomSheetArgs by navArgs()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.dialog_menu, container, false)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The layout must contain this id as a TextView; otherwise the cast throws.
        val titleView = this.view?.findViewById<View>(R.id.title_view) as TextView
        val params = args.params

        params.title?.let { titleView.text = it.getText(requireContext()) }
        titleView.setVisibilityIf { args.params.title != null }

        val subTitleView = this.view?.findViewById<View>(R.id.subtitle_view) as TextView
        params.description?.let { subTitleView.text = it.getText(requireContext()) }
        subTitleView.setVisibilityIf { args.params.description != null }

        // The divider is only shown when the header has some visible text.
        val headerDivider = this.view?.findViewById<View>(R.id.header_divider) as View
        // Reads the visibility just set above, so this check must stay after both setVisibilityIf
        // calls.
        if (titleView.visibility == View.VISIBLE || subTitleView.visibility == View.VISIBLE) {
            headerDivider.visibility = View.VISIBLE
        } else {
            headerDivider.visibility = View.GONE
        }

        (this.view?.findViewById<View>(R.id.menu_items_list) as RecyclerView).apply {
            adapter = this@CustomMenuBottomSheet.menuAdapter

            itemDecorations.forEach { addItemDecoration(it) }
            // Only DecoratedItem instances reach the adapter; any other Parcelable in params.items
            // is dropped.
            this@CustomMenuBottomSheet.menuAdapter.updateItems(
                ListUtils.toIterable(args.params.items).filterIsInstance(DecoratedItem::class.java)
            )
        }
    }
}
