/*
 * Adds space around each item from the SpaceDecoration in the view's payload tag, given directly
 * or inside a ComplexDecoration. Items without one get no offset from this decoration.
 */
package com.evrilin.design.base.decoration.space

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.R
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) = with(
        view.context
    ) {
        val spaceDecoration = (view.getTag(R.id.view_payload_tag) as? ItemVs)
            ?.decoration
            ?.let { decoration ->
                when (decoration) {
                    is ComplexDecoration -> decoration.decorations.find { it is SpaceDecoration }
                    is SpaceDecoration -> decoration
                    else -> null
                }
            } as? SpaceDecoration

        // Start and end map straight to left and right, so they are not swapped in right-to-left
        // layouts.
        spaceDecoration?.let { decoration ->
            outRect.top += dip2px(decoration.topDp)
            outRect.bottom += dip2px(decoration.bottomDp)
            outRect.left += dip2px(decoration.startDp)
            outRect.right += dip2px(decoration.endDp)
        }
        // This gives the with block a Unit result, which matches the return type of
        // getItemOffsets.
        Unit
    }
}
