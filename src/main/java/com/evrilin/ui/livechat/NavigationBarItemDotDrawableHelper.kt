/*
 * Shows or hides a red dot drawable in the overlay of a navigation bar item's icon, keeping it at
 * the icon's top-right corner. The drawable is loaded on the first show and reused after that. A
 * layout listener on the icon moves the dot whenever the icon's right or top edge shifts.
 */
package com.evrilin.ui.livechat

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.navigation.NavigationBarItemView
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.drawable
import com.evrilin.design.R

internal class NavigationBarItemDotDrawableHelper(
  private val itemView: NavigationBarItemView
) {
  /**
   * Does nothing until a dot has been created, and also when only the left or bottom edge changes.
   */
  private val iconOnLayoutChangeListener =
    View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      val drawable = drawable ?: return@OnLayoutChangeListener
      if (oldRight != right || oldTop != top) {
        updateDotDrawableBounds(drawable, right, top)
      }
    }
  private val iconView: View? = itemView.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view)
  private var drawable: Drawable? = null

  private val bounds = Rect()
  /**
   * One dp in pixels, computed once; it sets how far the dot sticks out past the icon.
   */
  private val dp1 = itemView.dip2px(1)

  init {
    iconView?.addOnLayoutChangeListener(iconOnLayoutChangeListener)
  }

  fun showDot(show: Boolean) = if (show) addDot() else removeDot()

  private fun addDot() {
    if (drawable == null) {
      drawable = itemView.context.drawable(R.drawable.ic_red_counter)
    }
    val drawable = drawable ?: return
    val iconView = iconView ?: return
    updateDotDrawableBounds(drawable, iconView.right, iconView.top)
    iconView.overlay.add(drawable)
  }

  /**
   * Keeps the drawable, so a later show reuses it instead of loading it again.
   */
  private fun removeDot() {
    val drawable = drawable ?: return
    iconView?.overlay?.remove(drawable)
  }

  // Places the dot over the icon's top-right corner, sticking out by 1dp.
  private fun updateDotDrawableBounds(drawable: Drawable, right: Int, top: Int) {
    // For example, an 8x8 px dot with dp1 of 2, right of 100 and top of 10 gives bounds 94, 8,
    // 102, 16.
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    bounds.set(
      right - (width - dp1),
      top - dp1,
      right + dp1,
      top + (height - dp1)
    )
    drawable.bounds = bounds
  }
}
