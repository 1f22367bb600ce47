/*
 * Draws a dot over a navigation bar item's icon through the icon's view overlay, anchored at the
 * icon's top-right corner. The drawable is loaded on first show and reused after that, and a
 * layout listener moves it whenever the icon's right or top edge changes.
 */
package com.evrilin.ui.main

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.R
import com.google.android.material.navigation.NavigationBarItemView
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.drawable

internal class NavigationBarItemDotDrawableHelper(private val itemView: NavigationBarItemView) {

  /**
   * Stays null if the item has no view with this id, and then no dot is drawn.
   */
  private val iconView: View? = itemView.findViewById(R.id.navigation_bar_item_icon_view)
  private val bounds = Rect()
  private val dp1 = itemView.dip2px(1)

  private var dotDrawable: Drawable? = null

  private val iconOnLayoutChangeListener =
    View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      dotDrawable?.let {
        if (oldRight != right || oldTop != top) {
          updateDotDrawableBounds(it, right, top)
        }
      }
    }

  init {
    iconView?.addOnLayoutChangeListener(iconOnLayoutChangeListener)
  }

  fun showDot(show: Boolean) {
    if (show) addDot() else removeDot()
  }

  private fun addDot() {
    if (dotDrawable == null) {
      dotDrawable = itemView.context.drawable(com.evrilin.design.R.drawable.ic_red_counter)
    }
    val drawable = dotDrawable
    val icon = iconView
    if (drawable != null && icon != null) {
      updateDotDrawableBounds(drawable, icon.right, icon.top)
      icon.overlay.add(drawable)
    }
  }

  private fun removeDot() {
    dotDrawable?.let { iconView?.overlay?.remove(it) }
  }

  private fun updateDotDrawableBounds(dotDrawable: Drawable, right: Int, top: Int) {
    val width = dotDrawable.intrinsicWidth
    val height = dotDrawable.intrinsicHeight
    // With an 8 px drawable and a dp1 of 2 px, the bounds run from right-6 to right+2 and from
    // top-2 to top+6, so the dot overhangs the corner by one dp.
    bounds.set(right - (width - dp1), top - dp1, right + dp1, top + (height - dp1))
    dotDrawable.bounds = bounds
  }
}
