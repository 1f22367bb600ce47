/*
 * Flashes a coloured background behind one RecyclerView item and fades it out over a set duration.
 * highlight swaps in a new ViewHolder and starts a HighlightAnimation, whose value updates
 * invalidate the list so that onDraw repaints the rectangle with the current alpha. The
 * highlighted holder and the animation are shared state that the animation's end callback clears,
 * and detaching the highlighted view cancels its animation. While the animation runs, the holder
 * is kept from being recycled, so the drawn bounds stay tied to the same item.
 */
package com.evrilin.ui.livechat2.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ItemHighlighter(
    @ColorInt val color: Int,
    val recyclerView: RecyclerView
) : RecyclerView.ItemDecoration(), RecyclerView.OnChildAttachStateChangeListener {

    companion object {
        private const val DEFAULT_HIGHLIGHT_DURATION = 1000L
    }

    private val paint = Paint()
    internal var highlighted: RecyclerView.ViewHolder? = null
    internal var animation: HighlightAnimation? = null
    private val bounds = Rect()

    /**
     * Registers itself at construction, so detach callbacks arrive without any further setup by
     * the caller.
     */
    init {
        paint.color = color
        paint.style = Paint.Style.FILL
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adds no spacing; the decoration only paints.
        outRect.set(0, 0, 0, 0)
    }

    /**
     * ItemDecoration.onDraw paints beneath the item views, so the rectangle shows only through the
     * transparent parts of the item.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val h = highlighted ?: return
        val a = animation ?: return

        val itemView = h.itemView
        parent.getDecoratedBoundsWithMargins(itemView, bounds)

        val highlightAlpha = a.highlightAlpha
        // Paint alpha replaces the colour's own alpha; 255 is opaque, and the value is truncated,
        // so 127.5 becomes 127.
        paint.alpha = highlightAlpha.toInt()
        bounds.let {
            val save = c.save()
            c.drawRect(
                it.left.toFloat(),
                it.top.toFloat(),
                it.right.toFloat(),
                it.bottom.toFloat(),
                paint
            )
            c.restoreToCount(save)
        }
    }

    override fun onChildViewAttachedToWindow(view: View) = Unit

    override fun onChildViewDetachedFromWindow(view: View) {
        val viewHolder = recyclerView.getChildViewHolder(view) ?: return
        val highlighted = highlighted ?: return
        if (viewHolder == highlighted) {
            endHighlightAnimation(viewHolder)
        }
    }

    fun highlight(viewHolder: RecyclerView.ViewHolder, duration: Long = DEFAULT_HIGHLIGHT_DURATION) {
        // Ends the previous animation first. Cancelling a running animator calls its end callback
        // synchronously, which nulls highlighted and animation, so the new values must be assigned
        // after this call.
        highlighted?.let { endHighlightAnimation(it) }

        highlighted = viewHolder
        startHighlightAnimation(viewHolder, duration)
    }

    private fun startHighlightAnimation(viewHolder: RecyclerView.ViewHolder, duration: Long) {
        animation = object : HighlightAnimation(viewHolder, { recyclerView.invalidate() }) {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                highlighted = null
                this@ItemHighlighter.animation = null
            }
        }.also {
            it.setDuration(duration)
            it.start()
        }
    }

    private fun endHighlightAnimation(viewHolder: RecyclerView.ViewHolder) {
        val a = animation ?: return
        if (a.viewHolder != viewHolder) return
        if (!a.animationEnded) {
            a.cancel()
        }
    }

    internal open class HighlightAnimation(
        val viewHolder: RecyclerView.ViewHolder,
        onAnimationUpdate: () -> Unit
    ) : AnimatorListenerAdapter() {
        private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).also {
            it.setEvaluator(AlphaEvaluator)
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { onAnimationUpdate() }
            it.addListener(this)
        }
        var animationEnded = false

        fun start() {
            // Keeps the holder from being recycled while it is drawn; onAnimationEnd re-enables
            // recycling.
            viewHolder.setIsRecyclable(false)
            valueAnimator.start()
        }

        fun cancel() {
            valueAnimator.cancel()
        }

        val highlightAlpha: Float
            get() = (valueAnimator.animatedValue as Float) * 255

        override fun onAnimationEnd(animation: Animator) {
            if (!animationEnded) {
                viewHolder.setIsRecyclable(true)
            }
            animationEnded = true
        }

        object AlphaEvaluator : TypeEvaluator<Float> {
            private const val FADE_DELAY = 0.3f

            /**
             * Holds the start value for the first 30% of the run, then interpolates linearly over
             * the rest. With 1 to 0, fraction 0.65 gives 1 - 0.35/0.7 = 0.5, so alpha is 127 at
             * 650 ms of a 1000 ms run.
             */
            override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
                if (fraction <= FADE_DELAY) {
                    return startValue
                }

                return startValue + ((fraction - FADE_DELAY) / (1 - FADE_DELAY)) * (endValue - startValue)
            }
        }

        fun setDuration(duration: Long) {
            valueAnimator.duration = duration
        }
    }
}
