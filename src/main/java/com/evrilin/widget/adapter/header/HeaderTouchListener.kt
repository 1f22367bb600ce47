/*
 * Turns taps on decoration-drawn headers into clicks on their clickable views. Every event goes to
 * a gesture detector first, which picks the header under the finger on down. Show-press and move
 * update the pressed states. A single tap or an up clicks the views under the finger and releases
 * the header; cancel or any scroll also releases it. Events are never consumed, so the list
 * scrolls as usual.
 */
package com.evrilin.widget.adapter.header

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.SoundEffectConstants
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderTouchListener(
    private val recyclerView: RecyclerView,
    private val decor: HeaderDecoration<*>
) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(recyclerView.context, SingleTapDetector())
    private val rect = Rect()
    /**
     * The header picked on the last down, or null when no gesture is tracking one.
     */
    private var trackVh: HeaderVh? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Runs before the switch, so a tap is clicked by onSingleTapUp, which also clears trackVh.
        // The ACTION_UP branch then clicks only releases the detector does not count as taps.
        gestureDetector.onTouchEvent(e)
        when (e.action) {
            ACTION_CANCEL -> onCancel()

            ACTION_MOVE ->
                trackVh?.itemView?.setPressed(e)?.also { recyclerView.invalidate() }

            ACTION_UP -> {
                trackVh?.let {
                    it.itemView.performClick(e)
                    onCancel()
                }
            }
        }
        return false
    }

    private fun onCancel() {
        trackVh?.itemView?.isPressed = false
        trackVh = null
        recyclerView.invalidate()
    }

    fun View.performClick(e: MotionEvent) {
        // Every clickable view in the header, innermost first, is clicked if the release lies
        // inside it.
        doOnEvent(rect, e, { isClickable }) { v, isClick ->
            if (isClick) {
                v.performClick()
                recyclerView.playSoundEffect(SoundEffectConstants.CLICK)
            }
        }
    }

    private fun View.setPressed(e: MotionEvent) {
        doOnEvent(rect, e, { isClickable }) { v, isDown ->
            v.isPressed = isDown
        }
    }

    private inner class SingleTapDetector : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            trackVh = decor.findViewHolderUnder(e.x, e.y)
            return trackVh != null
        }

        override fun onShowPress(e: MotionEvent) {
            trackVh ?: return
            trackVh?.itemView?.setPressed(e)?.also { recyclerView.invalidate() }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            trackVh ?: return false
            trackVh!!.itemView.performClick(e)
            onCancel()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A drag is not a tap, so the tracked header is let go.
            onCancel()
            return false
        }
    }
}
