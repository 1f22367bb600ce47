/*
 * Draws a red rounded button with a delete icon behind a RecyclerView row as it is swiped left,
 * and tells subclasses when swiping starts or stops and when the drag first passes half the row
 * width. Subclasses choose which positions may be swiped through isDeletableItem. On each frame,
 * onChildDraw sizes the button from the drag offset and centres the icon in it. It then paints a
 * surface-coloured background at the row's shifted position and lets the base class move the row.
 * onChildDraw and onSwiped share thresholdPassed, so the threshold callback fires once per
 * crossing.
 */
package com.evrilin.ui.automations.common.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.withTint
import com.evrilin.design.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * There are no drag directions and only left swipes are allowed, so rows cannot be reordered and
 * onMove just refuses.
 */
abstract class SwipeToDeleteCallback(val context: Context) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT,
) {

    companion object {
        const val SWIPE_THRESHOLD = 0.5f

        const val ICON_HEIGHT = 24
        const val ICON_WIDTH = 24

        const val MARGIN_HORIZONTAL = 16
        const val BUTTON_CORNER_RADIUS = 10
        const val ITEM_BG_CORNER_RADIUS = 8
        const val BUTTON_MIN_WIDTH = 72
    }

    /**
     * This is null if the drawable cannot be loaded; the button is then drawn without an icon.
     */
    private val deleteIcon: Drawable? =
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_delete, null)
            ?.withTint(context.color(R.color.neutral))
    private val iconBoundsOffset: PointF = PointF(
        context.dip2px(ICON_HEIGHT) / 2f,
        context.dip2px(ICON_WIDTH) / 2f
    )
    private val marginHorizontal: Float = context.dip2px(MARGIN_HORIZONTAL).toFloat()
    private val buttonCornerRadius: Float = context.dip2px(BUTTON_CORNER_RADIUS).toFloat()
    private val buttonMinWidth: Float = context.dip2px(BUTTON_MIN_WIDTH).toFloat()
    private val buttonPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.branded_red_300)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val itemBgPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_surface)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val itemBgCornerRadius: Float = context.dip2px(ITEM_BG_CORNER_RADIUS).toFloat()
    private val buttonRectF: RectF = RectF()
    private val iconRect: Rect = Rect()
    /**
     * Records whether the last active frame was beyond SWIPE_THRESHOLD, so onChildDraw reacts to
     * the moment of crossing rather than to every frame.
     */
    private var thresholdPassed: Boolean = false

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 makes the row unswipeable; the position can be RecyclerView.NO_POSITION, and
        // isDeletableItem must handle that.
        return if (isDeletableItem(viewHolder.bindingAdapterPosition)) {
            super.getSwipeDirs(recyclerView, viewHolder)
        } else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Clears the flag so the next swipe can fire onThresholdPassed again; no row is removed
        // here.
        thresholdPassed = false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // The button's left edge trails the row's right edge by marginHorizontal, but the button
        // is never narrower than buttonMinWidth and never starts left of marginHorizontal. For
        // example, with right 1000, margin 32 and minimum width 144, dX -100 gives min(856, 932) =
        // 856 and dX -500 gives 532.
        val idealLeft = max(
            marginHorizontal,
            min(
                itemView.right - buttonMinWidth,
                itemView.right + dX + marginHorizontal
            )
        )
        buttonRectF.set(
            idealLeft,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )
        iconRect.set(
            (buttonRectF.centerX() - iconBoundsOffset.x).toInt(),
            (buttonRectF.centerY() - iconBoundsOffset.y).toInt(),
            (buttonRectF.centerX() + iconBoundsOffset.x).toInt(),
            (buttonRectF.centerY() + iconBoundsOffset.y).toInt()
        )

        // Only finger-driven frames update the flag, so the settle or snap-back animation cannot
        // trigger the callback. With a width of 1000, it fires once |dX| exceeds 500, and again
        // only after the drag drops back below that.
        if (isCurrentlyActive) {
            val newThresholdPassed = abs(dX) > itemView.width * SWIPE_THRESHOLD
            if (!thresholdPassed && newThresholdPassed) {
                onThresholdPassed()
            }
            thresholdPassed = newThresholdPassed
        }

        c.drawRoundRect(
            buttonRectF.left,
            buttonRectF.top,
            buttonRectF.right,
            buttonRectF.bottom,
            buttonCornerRadius,
            buttonCornerRadius,
            buttonPaint,
        )
        deleteIcon?.let {
            it.bounds = iconRect
            it.draw(c)
        }

        // This is drawn after the button and at the row's shifted position, so it hides the part
        // of the button still under the row.
        c.drawRoundRect(
            itemView.left + dX,
            itemView.top + dY,
            itemView.right + dX,
            itemView.bottom + dY,
            itemBgCornerRadius,
            itemBgCornerRadius,
            itemBgPaint,
        )

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Reports true when a swipe begins and false for any other state, including release to
        // idle.
        onSwipeStateChange(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
    }

    /**
     * This matches the fraction used for onThresholdPassed, so the callback fires where releasing
     * is enough to complete the swipe.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return SWIPE_THRESHOLD
    }

    abstract fun isDeletableItem(position: Int): Boolean
    abstract fun onSwipeStateChange(isSwiping: Boolean)
    abstract fun onThresholdPassed()
}
