/*
 * Builds and shows a dropdown context menu as a PopupWindow holding a RecyclerView of items
 * inflated from a layout. The popup closes when an item is clicked or when a touch lands outside
 * it. The content is measured once, before showing, so the popup's width and height match it.
 * showContextMenuPopup anchors the popup below the calling view.
 */
package com.evrilin.ex

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.android.ex.dimenPx
import com.evrilin.design.base.decoration.line.LineItemDecoration
import com.evrilin.design.base.decoration.space.SpaceItemDecoration
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.ui.menu.ContextMenuAdapter

fun View.showContextMenuPopup(
        items: List<ContextMenuItemVs>,
        onItemClick: (ContextMenuItemVs) -> Unit
) {
    contextMenuPopup(items, onItemClick).showAsDropDown(this)
}

fun View.contextMenuPopup(
        items: List<ContextMenuItemVs>,
        onItemClick: (ContextMenuItemVs) -> Unit
): PopupWindow {
    // Inflated with no parent because the PopupWindow hosts the view; the root's layout params are
    // not applied.
    val menuView = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
            .inflate(R.layout.context_menu, null, false)
    val popupWindow = PopupWindow(menuView)
    popupWindow.isOutsideTouchable = true
    // A focusable popup that accepts outside touches gets the back key and can be closed by
    // tapping elsewhere.
    popupWindow.isFocusable = true
    popupWindow.isClippingEnabled = true
    popupWindow.elevation = dimenPx(R.dimen.context_menu_elevation).toFloat()
    popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    with(menuView!!.findViewById<RecyclerView>(R.id.recycler)) {
        // The list never scrolls; the popup is sized so that every item is visible.
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        // A click runs the caller's callback first, then dismisses the popup.
        adapter = ContextMenuAdapter {
            onItemClick(it)
            popupWindow.dismiss()
        }.apply { setItems(items) }
        itemAnimator = null
        addItemDecoration(LineItemDecoration(context, LinearLayout.VERTICAL))
        addItemDecoration(SpaceItemDecoration())
    }
    // These buffers are allocated once and reused on every touch event.
    val location = IntArray(2)
    val hitRect = Rect()
    // Unspecified specs let the menu take its natural size, which sets the hit rectangle and the
    // popup size below.
    menuView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Dismiss the popup on touches outside the menu's bounds
    menuView.setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (popupWindow.isShowing) {
                    menuView.getLocationInWindow(location)
                    hitRect.set(location[0], location[1], location[0] + menuView.measuredWidth, location[1] + menuView.measuredHeight)
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    if (!hitRect.contains(x, y)) {
                        popupWindow.dismiss()
                    }
                }
            }
            // Sent for touches outside the popup window because it is outside-touchable.
            MotionEvent.ACTION_OUTSIDE -> {
                popupWindow.dismiss()
            }
        }
        // Returning false leaves the event unconsumed, so the list still receives taps and item
        // clicks keep working.
        false
    }
    // PopupWindow(View) starts at 0 by 0, so the measured content size must be set here before the
    // popup is shown.
    popupWindow.width = menuView.measuredWidth
    popupWindow.height = menuView.measuredHeight
    return popupWindow
}
